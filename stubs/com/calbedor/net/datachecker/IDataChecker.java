// Stand-in for the host network library: vets a reply body before it is parsed.
package com.calbedor.net.datachecker;

public interface IDataChecker {
    CheckerResult checkData(String data);
}
