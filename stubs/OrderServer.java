// Stand-in for the order server, which can't be had here: on a loopback port it creates an order for each
// request (a fresh order id, a callBackUrl from the request's app id and channel id) and refuses one
// without a product id or price.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OrderServer {

	// Starts the server and returns its order URL, the setting OrderURL.
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/order", OrderServer::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/order";
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> request = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				request.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		int code = 200;
		String answer;
		if (request.get("productId") == null || request.get("price") == null) {
			code = 400;
			answer = "order refused: no product id or price";
		} else {
			answer = "{\"orderId\":\"" + UUID.randomUUID().toString().replace("-", "") + "\",\"callBackUrl\":\"http://"
					+ exchange.getRequestHeaders().getFirst("Host") + "/callBack/" + request.get("appId") + "/" + request.get("channelId") + "\"}";
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
