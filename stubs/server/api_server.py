# Stand-in for the wallpaper API server the app talks to: answers from catalogue.json, serves placeholder files.
"""Usage: python3 stubs/server/api_server.py [--port 18080]  (binds 127.0.0.1 only)"""
import argparse
import colorsys
import json
import os
import re
import struct
import zlib
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "catalogue.json"), encoding="utf-8") as f:
    CAT = json.load(f)
CATEGORIES = CAT["categories"]
CAT_TITLE = {c["id"]: c["title"] for c in CATEGORIES}
IMAGES = CAT["images"]
IMAGE_BY_ID = {i["id"]: i for i in IMAGES}
LIVE = CAT["live"]
LIVE_IDS = {v["id"] for v in LIVE}
DOUBLES = CAT["double"]
# Every picture id (images and live thumbnails) gets its own hue, spread by the golden ratio.
COLOUR_INDEX = {x["id"]: n for n, x in enumerate(IMAGES + LIVE)}

FIELDS = ["uploaded_at", "tags", "source_link", "rating", "min_cost_ends_at", "license", "id",
          "for_adult_only", "downloads", "description", "cost", "content_type", "category_id",
          "author", "variations"]
DEFAULTS = {"source_link": None, "min_cost_ends_at": None, "license": "free", "for_adult_only": False,
            "cost": "0", "author": "", "tags": [], "description": ""}
ORIGINAL = (2160, 4680)
PREVIEW = (300, 650)
MAX_SIDE = 1200
with open(os.path.join(HERE, "placeholder.mp4"), "rb") as f:
    VIDEO = f.read()


def to_int(value, default):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def to_float(value):
    try:
        return float(value)
    except (TypeError, ValueError):
        return 0.0


class Query:
    def __init__(self, qs):
        self.q = parse_qs(qs, keep_blank_values=True)

    def one(self, name):
        values = [v for v in self.q.get(name, []) if v not in ("", "null")]
        return values[0] if values else None

    def many(self, name):
        return [v for v in self.q.get(name + "[]", []) + self.q.get(name, []) if v not in ("", "null")]

    def size(self):
        return to_int(self.one("width"), 1080), to_int(self.one("height"), 2340)

    def page(self, items):
        offset = max(0, to_int(self.one("offset"), 0))
        limit = max(0, to_int(self.one("limit"), 30))
        return items[offset:offset + limit]


def sort_items(items, sort):
    if sort == "rating":
        key = lambda x: to_float(x.get("rating"))
    elif sort == "download":
        key = lambda x: to_int(x.get("downloads"), 0)
    else:
        key = lambda x: x.get("uploaded_at") or ""
    return sorted(items, key=key, reverse=True)


def filter_images(items, q):
    cat, types = q.one("category_id"), q.many("types")
    return [i for i in items if (cat is None or i["category_id"] == cat)
            and (not types or i.get("content_type") in types)]


def variation(host, pid, w, h):
    return {"url": "http://%s/files/%s.png?w=%d&h=%d" % (host, pid, w, h),
            "resolution": {"width": w, "height": h}}


def image_json(rec, host, size, live=False):
    out = {}
    for name in FIELDS:
        out[name] = rec.get(name, DEFAULTS.get(name))
    if live:
        out["content_type"] = "live"
        out["source_link"] = "http://%s/files/%s.mp4" % (host, rec["id"])
    out["variations"] = {"adapted": variation(host, rec["id"], *size),
                         "original": variation(host, rec["id"], *ORIGINAL),
                         "preview_small": variation(host, rec["id"], *PREVIEW)}
    return out


def matches(rec, word):
    word = word.lower()
    texts = rec.get("tags", []) + [rec.get("description", ""), CAT_TITLE.get(rec["category_id"], "")]
    return any(word in t.lower() for t in texts)


def similar(q):
    base = IMAGE_BY_ID.get(q.one("image_id") or "")
    if base is None:
        return []
    tags = set(base["tags"])
    scored = [(len(tags & set(i["tags"])), i) for i in IMAGES if i["id"] != base["id"]]
    scored = [s for s in scored if s[0] > 0]
    scored.sort(key=lambda s: (s[0], to_float(s[1]["rating"])), reverse=True)
    return q.page([s[1] for s in scored])


def doubles(q, host):
    cat, types = q.one("category_id"), q.many("types")
    out = []
    for d in DOUBLES:
        pair = [IMAGE_BY_ID[d["home"]], IMAGE_BY_ID[d["lock"]]]
        if cat is not None and all(i["category_id"] != cat for i in pair):
            continue
        if types and all(i.get("content_type") not in types for i in pair):
            continue
        out.append(d)
    size = q.size()
    return [{"id": d["id"], "home": image_json(IMAGE_BY_ID[d["home"]], host, size),
             "lock": image_json(IMAGE_BY_ID[d["lock"]], host, size)} for d in q.page(out)]


def categories(q):
    counts = {}
    for i in IMAGES:
        counts[i["category_id"]] = counts.get(i["category_id"], 0) + 1
    limit = to_int(q.one("limit"), len(CATEGORIES))
    return [{"id": c["id"], "title": c["title"], "count": counts.get(c["id"], 0)} for c in CATEGORIES[:max(0, limit)]]


def png_chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)


@lru_cache(maxsize=64)
def solid_png(pid, w, h):
    hue = (COLOUR_INDEX[pid] * 0.618034) % 1.0
    rgb = bytes(int(c * 255) for c in colorsys.hsv_to_rgb(hue, 0.65, 0.9))
    raw = (b"\x00" + rgb * w) * h
    header = struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + png_chunk(b"IHDR", header)
            + png_chunk(b"IDAT", zlib.compress(raw, 6)) + png_chunk(b"IEND", b""))


def clamp(w, h):
    w, h = max(1, w), max(1, h)
    scale = min(1.0, MAX_SIDE / w, MAX_SIDE / h)
    return max(1, round(w * scale)), max(1, round(h * scale))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *args):
        pass

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def send_json(self, obj, code=200):
        self.send(code, json.dumps(obj).encode("utf-8"), "application/json; charset=utf-8")

    def not_found(self):
        self.send_json({"error": "not found", "path": self.path}, 404)

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        url = urlsplit(self.path)
        path, q = url.path.strip("/"), Query(url.query)
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        m = re.fullmatch(r"files/([^/]+)\.(png|mp4)", path)
        if m:
            return self.serve_file(m.group(1), m.group(2), q)
        size = q.size()
        if path == "images":
            items = q.page(sort_items(filter_images(IMAGES, q), q.one("sort")))
        elif path == "images/search":
            word = q.one("query") or ""
            found = [i for i in filter_images(IMAGES, q) if matches(i, word)]
            items = q.page(sort_items(found, q.one("sort")))
        elif path == "images/similar":
            items = similar(q)
        elif path == "images/live":
            cat = q.one("category_id")
            found = [v for v in LIVE if cat is None or v["category_id"] == cat]
            items = q.page(sort_items(found, q.one("sort")))
            return self.send_json({"items": [image_json(v, host, size, live=True) for v in items]})
        elif path == "images/double":
            return self.send_json({"items": doubles(q, host)})
        elif path == "categories":
            return self.send_json({"items": categories(q)})
        else:
            return self.not_found()
        self.send_json({"items": [image_json(i, host, size) for i in items]})

    def serve_file(self, pid, ext, q):
        if ext == "mp4":
            return self.send(200, VIDEO, "video/mp4") if pid in LIVE_IDS else self.not_found()
        if pid not in COLOUR_INDEX:
            return self.not_found()
        w, h = clamp(to_int(q.one("w"), 1080), to_int(q.one("h"), 2340))
        self.send(200, solid_png(pid, w, h), "image/png")


def main():
    parser = argparse.ArgumentParser(description="Wallpaper API stand-in server")
    parser.add_argument("--port", type=int, default=18080)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("API stand-in on http://127.0.0.1:%d/" % args.port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
