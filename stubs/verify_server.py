# Stand-in for the game's verify server, not the real one: answers OneVerify's POST /auth and
# POST /pay, each field computed from the request. Usage: python3 stubs/verify_server.py 8787
import hashlib
import json
import sys
import uuid
from http.server import BaseHTTPRequestHandler, HTTPServer


def digest(*parts):
    return hashlib.sha256('|'.join(map(str, parts)).encode()).hexdigest()


def auth(req):
    login = req.get('channelData') or {}
    if not (login.get('userId') and login.get('token')):
        return {'state': 'fail', 'data': {'msg': 'userId and token are required'}}
    sdk_id = digest(req.get('appId'), req.get('channelName'), login['userId'])[:16]
    return {'state': 'ok', 'common': {'sdkId': sdk_id, 'sdkName': req.get('channelName')},
            'data': {'userId': login['userId']}}


def pay(req):
    if not (req.get('productId') and int(req.get('price') or 0) > 0):
        return {'state': 'fail', 'data': 'productId and a price above 0 are required'}
    order_no = uuid.uuid4().hex
    return {'state': 'ok', 'data': {'orderNo': order_no, 'sign': digest(order_no, req['productId'], req['price'])}}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        req = json.loads(self.rfile.read(int(self.headers['Content-Length'])))
        reply = {'/auth': auth, '/pay': pay}[self.path](req)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(reply).encode())


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
