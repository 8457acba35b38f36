#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: the numeric id that the first commit's R.java gave to each resource
that src/main/res defines, so that aapt's generated R keeps the values the code was written against; and
values/ids.xml, which declares the layouts' ids (aapt pins only declared ids)."""
import os, re, subprocess, xml.etree.ElementTree as ET

root = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True, check=True).stdout.strip()
os.chdir(root)
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True,
                       check=True).stdout.split()[-1]
r_java = subprocess.run(['git', 'show', first + ':src/main/java/com/gartelio/sz/R.java'], capture_output=True,
                        text=True, check=True).stdout
given = {}
for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', r_java, re.S):
    kind = block.group(1)
    if kind == 'styleable':
        continue
    for name, value in re.findall(r'public static int (\w+) = (\d+);', block.group(2)):
        given[(kind, name)] = int(value)

res = 'src/main/res'
defined = set()
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, f)
        if kind != 'values':
            defined.add((kind, f.split('.')[0]))
            if f.endswith('.xml'):
                for i in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()):
                    defined.add(('id', i))
            continue
        if f in ('public.xml', 'ids.xml'):
            continue
        for e in ET.parse(path).getroot().iter():
            name = e.get('name')
            if not name:
                continue
            tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(e.tag, e.tag)
            if tag == 'item':
                tag = e.get('type')
            if tag and not name.startswith('android:'):
                defined.add((tag, name.replace('.', '_')))
names = {}
for e in (ET.parse(os.path.join(res, folder, f)).getroot().iter() for folder in os.listdir(res) if folder.startswith('values')
          for f in os.listdir(os.path.join(res, folder)) if f != 'public.xml'):
    for x in e:
        if x.tag == 'style':
            names[('style', x.get('name').replace('.', '_'))] = x.get('name')
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Made by build/public-ids.py: the ids of the first commit\'s R.java. -->', '<resources>']
for kind, name in sorted(defined & given.keys(), key=lambda k: given[k]):
    if given[(kind, name)] >> 16 & 0xff == 1 and kind != 'attr':
        continue  # aapt (v1) keeps type 1 for attr ("First type is not attr!"); R.java gave it to anim
    lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, names.get((kind, name), name), given[(kind, name)]))
lines.append('</resources>')
open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
layout_ids = sorted(name for kind, name in defined if kind == 'id')
open(os.path.join(res, 'values/ids.xml'), 'w', encoding='utf-8').write(
    '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + ''.join('    <item name="%s" type="id" />\n' % name for name in layout_ids) + '</resources>\n')
