#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource defined under src/main/res
pinned to the id R.java gives it. Run it after adding a resource."""
import glob
import os
import re

RES = 'src/main/res'
R_JAVA = 'src/main/java/com/calbedor/plugin/young/R.java'
given = {}
for cls, body in re.findall(r'class (\w+) \{(.*?)\n(?:\t|    )?\}', open(R_JAVA, encoding='utf-8').read(), re.S):
    for name, value in re.findall(r'int (\w+)\s*=\s*(\d+);', body):
        given[(cls, name)] = int(value)

defined, ids = set(), set()
for path in glob.glob(RES + '/*/*.xml'):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.splitext(os.path.basename(path))[0]
    text = open(path, encoding='utf-8').read()
    ids.update(re.findall(r'@\+?id/(\w+)', text))
    if folder != 'values':
        defined.add((folder, name))
    elif name not in ('public', 'ids'):
        for tag, item in re.findall(r'<(\w+(?:-\w+)?)[^>]*\bname="([\w.]+)"', text):
            kind = {'declare-styleable': None, 'item': None, 'string-array': 'array'}.get(tag, tag)
            if tag == 'item' and ('id', item) in given:
                ids.add(item)
            if kind and (kind, item.replace('.', '_')) in given:
                defined.add((kind, item))
for path in glob.glob(RES + '/*/*.png') + glob.glob(RES + '/*/*.ttf'):
    defined.add((os.path.basename(os.path.dirname(path)).split('-')[0], os.path.splitext(os.path.basename(path))[0]))
defined.update(('id', i) for i in ids)

lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for kind, name in sorted(defined):
    if (kind, name.replace('.', '_')) in given:
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, given[(kind, name.replace('.', '_'))]))
open(RES + '/values/public.xml', 'w').write('\n'.join(lines + ['</resources>', '']))
open(RES + '/values/ids.xml', 'w').write('\n'.join(
    ['<?xml version="1.0" encoding="utf-8"?>', '<resources>'] +
    ['    <item type="id" name="%s"/>' % i for i in sorted(ids)] + ['</resources>', '']))
