#!/usr/bin/env python3
# Stand-in for the content server: writes the placeholder images under data/img/
# (a vertical two-colour gradient with a lighter disc), plain PNG through zlib, no downloads.
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "img")

# name: (width, height, top colour, bottom colour, disc centre as fractions, disc radius fraction)
IMAGES = {
    "cover1": (480, 800, 0x1e3a8a, 0x0e7490, (0.5, 0.35), 0.22),
    "cover2": (480, 800, 0xc2410c, 0x7f1d1d, (0.3, 0.4), 0.2),
    "cover3": (480, 800, 0x166534, 0x052e16, (0.65, 0.3), 0.18),
    "c01": (480, 320, 0x334155, 0x0f172a, (0.5, 0.5), 0.25),
    "c02": (480, 320, 0x0369a1, 0x082f49, (0.3, 0.4), 0.2),
    "c03": (480, 320, 0xa16207, 0x422006, (0.7, 0.5), 0.22),
    "c04": (480, 320, 0x7e22ce, 0x3b0764, (0.5, 0.3), 0.2),
    "c05": (480, 320, 0x15803d, 0x052e16, (0.4, 0.6), 0.25),
    "c06": (480, 320, 0xb91c1c, 0x450a0a, (0.6, 0.4), 0.18),
    "c07": (320, 480, 0x0f766e, 0x042f2e, (0.5, 0.3), 0.25),
    "c08": (320, 480, 0xbe185d, 0x500724, (0.5, 0.4), 0.22),
    "c09": (480, 320, 0x4d7c0f, 0x1a2e05, (0.3, 0.5), 0.2),
    "c10": (480, 320, 0x1d4ed8, 0x172554, (0.7, 0.3), 0.2),
    "v1": (480, 270, 0x111827, 0x374151, (0.5, 0.5), 0.15),
    "v2": (480, 270, 0x3f3f46, 0x09090b, (0.5, 0.5), 0.15),
    "a1": (96, 96, 0xf59e0b, 0xb45309, (0.5, 0.4), 0.3),
    "a2": (96, 96, 0x10b981, 0x047857, (0.5, 0.4), 0.3),
    "a3": (96, 96, 0x6366f1, 0x4338ca, (0.5, 0.4), 0.3),
    "a4": (96, 96, 0xef4444, 0xb91c1c, (0.5, 0.4), 0.3),
    "s_facebook": (64, 64, 0x3b5998, 0x3b5998, (0.5, 0.5), 0.3),
    "s_twitter": (64, 64, 0x1da1f2, 0x1da1f2, (0.5, 0.5), 0.3),
    "s_rss": (64, 64, 0xf97316, 0xf97316, (0.5, 0.5), 0.3),
    "s_instagram": (64, 64, 0xc13584, 0x833ab4, (0.5, 0.5), 0.3),
    "sec_world": (160, 160, 0x0284c7, 0x075985, (0.5, 0.5), 0.3),
    "sec_business": (160, 160, 0x854d0e, 0x422006, (0.5, 0.5), 0.3),
    "sec_future": (160, 160, 0x6d28d9, 0x2e1065, (0.5, 0.5), 0.3),
    "sec_authors": (160, 160, 0x047857, 0x022c22, (0.5, 0.5), 0.3),
    "ad1": (480, 800, 0xfacc15, 0xca8a04, (0.5, 0.5), 0.3),
    "ad1_land": (800, 480, 0xfacc15, 0xca8a04, (0.5, 0.5), 0.3),
    "ad2": (480, 800, 0x22d3ee, 0x0e7490, (0.5, 0.5), 0.3),
    "ad2_land": (800, 480, 0x22d3ee, 0x0e7490, (0.5, 0.5), 0.3),
}


def rgb(c):
    return (c >> 16) & 255, (c >> 8) & 255, c & 255


def png(w, h, top, bottom, centre, radius):
    t, b = rgb(top), rgb(bottom)
    cx, cy, r = centre[0] * w, centre[1] * h, radius * min(w, h)
    rows = []
    for y in range(h):
        k = y / max(1, h - 1)
        base = bytes(int(t[i] + (b[i] - t[i]) * k) for i in range(3))
        light = bytes(min(255, v + 70) for v in base)
        row = bytearray(b"\x00")
        dy = y - cy
        for x in range(w):
            row += light if (x - cx) ** 2 + dy * dy <= r * r else base
        rows.append(bytes(row))
    raw = b"".join(rows)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


if __name__ == "__main__":
    os.makedirs(OUT, exist_ok=True)
    for name, spec in IMAGES.items():
        with open(os.path.join(OUT, name + ".png"), "wb") as f:
            f.write(png(*spec))
