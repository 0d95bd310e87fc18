# Stand-in for the notes API server behind AppConstants.API_URL. It serves, under /notes/individual/,
# get_edu_chapters.php?sub_id=, get_edu_topics.php?unit_id= and get_edu_detail.php?topic_id=, each
# answering {"products": [...]} with the rows of notes.json that have the given id.
# Usage: python3 stubs/server.py [PORT]   (127.0.0.1; port 0 picks a free one; prints the port)
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "notes.json")))
TOPIC_KEYS = ["topic_id", "topic_title", "view_count", "fav_flag", "like_flag", "likes"]
# endpoint: (table, id parameter, keys answered)
ROUTES = {
    "get_edu_chapters.php": ("chapters", "sub_id", ["unit_id", "unit_title"]),
    "get_edu_topics.php": ("topics", "unit_id", TOPIC_KEYS),
    "get_edu_detail.php": ("topics", "topic_id", TOPIC_KEYS + ["description"]),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        folder, _, name = url.path.rpartition("/")
        if folder != "/notes/individual" or name not in ROUTES:
            return self.send_error(404)
        table, param, keys = ROUTES[name]
        wanted = parse_qs(url.query).get(param, [None])[0]
        products = [{k: row[k] for k in keys} for row in DATA[table] if row[param] == wanted]
        body = json.dumps({"products": products}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8000), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
