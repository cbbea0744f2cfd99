#!/usr/bin/env python3
"""Makes the support library 28 resources fit beside androidx's for aapt: an attribute that an
androidx (or other) AAR declares already is left to that declaration, so the support copy only
refers to it. Usage: support-res.py OUT_DIR SUPPORT_RES_DIR... -- OTHER_RES_DIR..."""
import sys, os, glob, shutil, xml.etree.ElementTree as ET
out = sys.argv[1]
args = sys.argv[2:]
split = args.index('--')
support, others = args[:split], args[split + 1:]
defined = set()
for d in others:
    for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
        for attr in ET.parse(f).getroot().iter('attr'):
            if attr.get('format') or len(attr):
                defined.add(attr.get('name'))
for d in support:
    dest = os.path.join(out, os.path.basename(d.rstrip('/')))
    if os.path.isdir(dest):
        continue
    shutil.copytree(os.path.join(d, 'res'), dest)
    for f in glob.glob(os.path.join(dest, 'values*', '*.xml')):
        tree = ET.parse(f)
        root = tree.getroot()
        for attr in [a for a in root.findall('attr') if a.get('name') in defined]:
            root.remove(attr)
        for styleable in root.findall('declare-styleable'):
            for attr in styleable.findall('attr'):
                if attr.get('name') in defined:
                    name = attr.get('name')
                    attr.attrib.clear()
                    attr.set('name', name)
                    for child in list(attr):
                        attr.remove(child)
        tree.write(f, encoding='utf-8', xml_declaration=True)
