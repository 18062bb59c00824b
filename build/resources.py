#!/usr/bin/env python3
"""Build step after aapt: checks that aapt gave each resource the id R.java holds, then sets the
package id in resources.arsc to 0x4a, the package byte of R.java.

usage: resources.py <aapt -J folder> <resources.ap_>
"""
import re
import struct
import sys
import zipfile

PACKAGE_ID = 0x4a
R_JAVA = 'src/main/java/com/calbedor/plugin/young/R.java'


def ids(text):
    out = {}
    for cls, body in re.findall(r'class (\w+) \{(.*?)\n(?:\t|    )?\}', text, re.S):
        for name, value in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', body):
            out[cls + '.' + name] = int(value, 0) & 0xffffff
    return out


def check(generated):
    given = ids(open(R_JAVA, encoding='utf-8').read())
    made = ids(open(generated + '/com/calbedor/plugin/young/R.java', encoding='utf-8').read())
    made = {k: v for k, v in made.items() if not k.startswith('styleable.')}
    wrong = [k for k in made if k in given and given[k] != made[k]]
    if wrong:
        sys.exit('resource ids differ from R.java: %s' % wrong)


def set_package_id(apk):
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info.filename)) for info in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = bytearray(data)
                offset = 12 + struct.unpack_from('<I', data, 16)[0] + 8
                struct.pack_into('<I', data, offset, PACKAGE_ID)
                data = bytes(data)
            z.writestr(info, data)


if __name__ == '__main__':
    check(sys.argv[1])
    set_package_id(sys.argv[2])
