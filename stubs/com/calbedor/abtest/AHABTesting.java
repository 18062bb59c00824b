// Stand-in for the host's A/B test client: a test's version is the system property named as the test, "old" by default.
package com.calbedor.abtest;

public class AHABTesting {
    private static final AHABTesting INSTANCE = new AHABTesting();
    private ABTestConfig config;

    public static AHABTesting get() {
        return INSTANCE;
    }

    public void init(ABTestConfig config) {
        this.config = config;
    }

    public String getTestVersionWithVariable(String variable) {
        return System.getProperty(variable, "old");
    }

    public String getTestVersionWithVariableSync(String variable) {
        return getTestVersionWithVariable(variable);
    }
}
