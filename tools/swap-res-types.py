#!/usr/bin/env python3
"""Swaps two resource type ids in what aapt built: the resources apk and the generated R.java files.

Debian's aapt (aapt 1) always gives "attr" the type id 0x01, while the checked-in
me/bakumon/library/R.java was made with anim = 0x01 and attr = 0x04. res/values/public.xml
pins those entries with the two type ids exchanged, and this step exchanges them back
everywhere a resource id is stored: the type string pool, the type chunks, every value,
style parent and bag key of resources.arsc, the attributes of each compiled XML file,
and the R classes.

Usage: swap-res-types.py RESOURCES_APK R_SOURCE_DIR TYPE_A TYPE_B   (types in hex, e.g. 01 04)
"""
import os
import re
import struct
import sys
import zipfile

REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def make_remap(a, b):
    def remap(res_id):
        if res_id >> 24 != 0x7f:
            return res_id
        t = (res_id >> 16) & 0xff
        if t == a:
            t = b
        elif t == b:
            t = a
        else:
            return res_id
        return (res_id & 0xff00ffff) | (t << 16)
    return remap


def remap_u32(buf, pos, remap):
    struct.pack_into('<I', buf, pos, remap(struct.unpack_from('<I', buf, pos)[0]))


def remap_value(buf, pos, remap):
    """pos: start of a Res_value (size u16, res0 u8, dataType u8, data u32)."""
    if buf[pos + 3] in REFERENCE_TYPES:
        remap_u32(buf, pos + 4, remap)


def swap_arsc(data, a, b):
    buf = bytearray(data)
    remap = make_remap(a, b)
    _, table_header, table_size = struct.unpack_from('<HHI', buf, 0)
    pos = table_header
    while pos < table_size:
        ctype, header_size, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, header_size, size, a, b, remap)
        pos += size
    return bytes(buf)


def swap_package(buf, start, header_size, size, a, b, remap):
    if struct.unpack_from('<I', buf, start + 8)[0] != 0x7f:
        return
    type_strings = start + struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool_header = struct.unpack_from('<H', buf, type_strings + 2)[0]
    offsets = type_strings + pool_header
    oa, ob = offsets + 4 * (a - 1), offsets + 4 * (b - 1)
    va, vb = struct.unpack_from('<I', buf, oa)[0], struct.unpack_from('<I', buf, ob)[0]
    struct.pack_into('<I', buf, oa, vb)
    struct.pack_into('<I', buf, ob, va)
    pos = start + header_size
    while pos < start + size:
        ctype, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            t = buf[pos + 8]
            buf[pos + 8] = b if t == a else a if t == b else t
        if ctype == 0x0201:
            swap_type_entries(buf, pos, chunk_header, remap)
        pos += chunk_size


def swap_type_entries(buf, start, header_size, remap):
    flags = buf[start + 9]
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(entry_count):
        if flags & 0x01:  # sparse: (index u16, offset/4 u16)
            offset = struct.unpack_from('<H', buf, start + header_size + 4 * i + 2)[0] * 4
        else:
            offset = struct.unpack_from('<I', buf, start + header_size + 4 * i)[0]
            if offset == 0xffffffff:
                continue
        entry = start + entries_start + offset
        entry_size, entry_flags = struct.unpack_from('<HH', buf, entry)
        if entry_flags & 0x0001:  # complex: parent, count, then (name, Res_value) maps
            remap_u32(buf, entry + 8, remap)
            count = struct.unpack_from('<I', buf, entry + 12)[0]
            pos = entry + entry_size
            for _ in range(count):
                remap_u32(buf, pos, remap)
                remap_value(buf, pos + 4, remap)
                pos += 12
        else:
            remap_value(buf, entry + entry_size, remap)


def swap_xml(data, remap):
    buf = bytearray(data)
    _, header_size, total = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < total:
        ctype, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + chunk_header, pos + chunk_size, 4):
                remap_u32(buf, p, remap)
        elif ctype == 0x0102:  # start element
            ext = pos + chunk_header
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                remap_value(buf, ext + attr_start + i * attr_size + 12, remap)
        elif ctype == 0x0104:  # CDATA
            remap_value(buf, pos + chunk_header + 4, remap)
        pos += chunk_size
    return bytes(buf)


def main(apk, r_dir, type_a, type_b):
    a, b = int(type_a, 16), int(type_b, 16)
    remap = make_remap(a, b)
    with zipfile.ZipFile(apk) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(apk + '.tmp', 'w') as zout:
        for info, data in entries:
            if info.filename == 'resources.arsc':
                data = swap_arsc(data, a, b)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data, remap)
            zout.writestr(info, data)
    os.replace(apk + '.tmp', apk)
    pattern = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (a, b))
    for root, _, files in os.walk(r_dir):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                text = pattern.sub(lambda m: '0x%08x' % remap(int(m.group(0), 16)), text)
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


if __name__ == '__main__':
    main(*sys.argv[1:5])
