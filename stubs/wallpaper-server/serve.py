# Stand-in for the maker's image storage: serves this folder over HTTP on 127.0.0.1 with an ETag
# on each file, as an object store does (the setting screen's download reads it; the plain
# `python3 -m http.server` sends none). Usage: python3 serve.py [PORT]   (default 8765)
import functools
import http.server
import os
import sys


class Handler(http.server.SimpleHTTPRequestHandler):
    def end_headers(self):
        path = self.translate_path(self.path)
        if os.path.isfile(path):
            st = os.stat(path)
            self.send_header("ETag", '"%x-%x"' % (st.st_mtime_ns, st.st_size))
        super().end_headers()


port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
here = os.path.dirname(os.path.abspath(__file__))
server = http.server.ThreadingHTTPServer(("127.0.0.1", port), functools.partial(Handler, directory=here))
print("serving %s on http://127.0.0.1:%d/" % (here, port))
server.serve_forever()
