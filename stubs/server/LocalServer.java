// Stand-in for the servers the app talks to over HTTP, which these machines cannot reach: the maker's
// server (hy-cloud/app/...: firmware/UI update check and the file download it names, feedback, log
// upload, dial pictures and dial files, server weather; hy-cloud/wx/prod/getAccessToken), the WeChat
// device API (device/getqrcode, device/authorize_device, device/get_stat) and the QWeather weather
// service (v7/weather/now, v7/weather/3d, v7/air/now). One com.sun.net.httpserver.HttpServer bound to
// 127.0.0.1. Point the app at it with the system property "server.base" = base() (see ApiConstant.base;
// the QWeather stand-in reads the same property). It answers from its inputs and from the files it
// holds in its data directory (default stubs/server, or the system property "server.data"):
// upgrade.json (firmware table), dials.json (watch faces), weather.json (weather table), files/ (the
// firmware, UI, dial files and dial pictures it serves under /files/). Feedback, log uploads and the
// WeChat devices are kept in memory, readable by whoever started it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalServer {

    /** One WeChat device as the device API knows it: made by getqrcode, authorized by authorize_device. */
    public static final class WeChatDevice {
        public final String productId;
        public final String deviceId;
        public final String ticket;
        public volatile boolean authorized;
        public volatile String mac;

        WeChatDevice(String productId, String deviceId, String ticket) {
            this.productId = productId;
            this.deviceId = deviceId;
            this.ticket = ticket;
        }
    }

    /** Feedback received (action/feedback), one map of its parameters each, in order. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Logs received (Log/set), one map of its parameters each, in order. */
    public final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());
    /** WeChat devices by device id. */
    public final Map<String, WeChatDevice> devices = Collections.synchronizedMap(new LinkedHashMap<>());

    private final File dataDir;
    private final Gson gson = new Gson();
    private final AtomicInteger counter = new AtomicInteger();
    private HttpServer http;
    private ExecutorService executor;
    private volatile String accessToken;

    public LocalServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1:port (0: a free port) holding the data in "server.data" (default stubs/server). */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(new File(System.getProperty("server.data", "stubs/server")));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "LocalServer");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give as "server.base", e.g. http://127.0.0.1:40123/. */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = read(exchange.getRequestBody());
            if (path.startsWith("/files/")) {
                file(exchange, path.substring("/files/".length()));
                return;
            }
            JsonObject reply;
            if (path.matches("/hy-cloud/app/(prod|dev)/upgrade")) {
                reply = upgrade(path.split("/")[3], json(body));
            } else if (path.equals("/hy-cloud/app/action/feedback")) {
                feedback.add(query);
                reply = code("0", "success");
            } else if (path.equals("/hy-cloud/app/Log/set")) {
                logs.add(query);
                reply = code("0", "success");
            } else if (path.equals("/hy-cloud/app/theme/picture")) {
                reply = themePicture();
            } else if (path.equals("/hy-cloud/app/clockdial/picture")) {
                reply = clockdialPicture(number(query.get("width")), number(query.get("height")));
            } else if (path.equals("/hy-cloud/app/weather/all")) {
                JsonObject request = json(body);
                reply = serverWeather(string(request, "cityName"), string(request, "lat") + "," + string(request, "lon"),
                        request.has("day") ? request.get("day").getAsInt() : 1, request.has("hour") ? request.get("hour").getAsInt() : 0);
            } else if (path.equals("/") && query.containsKey("query")) {
                // the older weather request (version=day&query=<lat,lon or city>): same days and hours, errcode 0 when found
                reply = serverWeather(query.get("query"), query.get("query"), 3, 3);
                boolean found = "0".equals(reply.get("code").getAsString());
                reply.addProperty("errcode", found ? 0 : 100);
                reply.addProperty("errmsg", found ? "ok" : "city not found");
            } else if (path.equals("/hy-cloud/wx/prod/getAccessToken")) {
                accessToken = "token-" + Long.toHexString(System.nanoTime()) + "-" + counter.incrementAndGet();
                reply = code("0", "success");
                reply.addProperty("body", accessToken);
            } else if (path.startsWith("/device/")) {
                reply = weChat(path.substring("/device/".length()), query, body);
            } else if (path.startsWith("/v7/")) {
                // No key parameter is read, so any request gets an answer; QWeather itself answers
                // 401 to a request without a valid key.
                reply = qWeather(path.substring("/v7/".length()), query.get("location"));
            } else {
                send(exchange, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the maker's server

    /** Compares the version sent with the newest one held for this mode, model and type. */
    private JsonObject upgrade(String mode, JsonObject request) throws IOException {
        String model = string(request, "model");
        String type = string(request, "type");
        String version = string(request, "version");
        if (version.isEmpty() || type.isEmpty()) {
            return code("CD001009", "model, type and version are required");
        }
        JsonObject held = null;
        for (JsonElement element : table("upgrade.json").getAsJsonArray(mode)) {
            JsonObject entry = element.getAsJsonObject();
            String entryModel = entry.get("model").getAsString();
            if (entry.get("type").getAsString().equalsIgnoreCase(type)
                    && (entryModel.equals(model) || entryModel.equals("*") && held == null)) {
                held = entry;
            }
        }
        if (held == null) {
            return code("CD001008", "no firmware for model " + model + " type " + type);
        }
        String heldVersion = held.get("version").getAsString();
        if (compareVersions(heldVersion, version) <= 0) {
            return code("CD000003", "already the latest version");
        }
        JsonObject reply = code("CD000001", "new version");
        JsonObject info = new JsonObject();
        info.addProperty("upgrade_version", heldVersion);
        info.addProperty("download_address", base() + "files/" + held.get("file").getAsString());
        reply.add("body", info);
        return reply;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /** The preview pictures of all the dials held. */
    private JsonObject themePicture() throws IOException {
        JsonObject reply = code("0", "success");
        JsonArray all = new JsonArray();
        for (JsonElement dial : table("dials.json").getAsJsonArray("dials")) {
            all.add(base() + "files/" + dial.getAsJsonObject().get("img").getAsString());
        }
        reply.add("ALL", all);
        return reply;
    }

    /** Preview pictures and dial files of the dials made for this screen size (a size of 0: not known, all dials). */
    private JsonObject clockdialPicture(int width, int height) throws IOException {
        JsonObject reply = code("0", "success");
        JsonArray img = new JsonArray();
        JsonArray bin = new JsonArray();
        for (JsonElement element : table("dials.json").getAsJsonArray("dials")) {
            JsonObject dial = element.getAsJsonObject();
            if ((width <= 0 || dial.get("width").getAsInt() == width) && (height <= 0 || dial.get("height").getAsInt() == height)) {
                img.add(base() + "files/" + dial.get("img").getAsString());
                bin.add(base() + "files/" + dial.get("bin").getAsString());
            }
        }
        reply.add("img", img);
        reply.add("bin", bin);
        return reply;
    }

    /** {code, msg, type:0, days:[{temp, highTemp, lowTemp, weatherImg, icon, pollution}], hours:[{time, temperature}]}. */
    private JsonObject serverWeather(String cityName, String location, int dayCount, int hourCount) throws IOException {
        JsonObject city = city(cityName, location);
        if (city == null) {
            return code("1", "no weather for " + cityName + " / " + location);
        }
        JsonObject reply = code("0", "success");
        reply.addProperty("type", 0);
        JsonArray tableDays = city.getAsJsonArray("days");
        JsonArray hoursTable = city.getAsJsonArray("hours");
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JsonArray days = new JsonArray();
        for (int i = 0; i < Math.min(Math.max(dayCount, 1), tableDays.size()); i++) {
            JsonObject day = tableDays.get(i).getAsJsonObject();
            JsonObject out = new JsonObject();
            int high = day.get("high").getAsInt();
            int low = day.get("low").getAsInt();
            out.addProperty("temp", String.valueOf(i == 0 ? hoursTable.get(hourNow).getAsInt() : (high + low) / 2));
            out.addProperty("highTemp", String.valueOf(high));
            out.addProperty("lowTemp", String.valueOf(low));
            out.addProperty("weatherImg", day.get("weatherImg").getAsString());
            out.addProperty("icon", day.get("icon").getAsInt());
            out.addProperty("pollution", String.valueOf(day.get("aqi").getAsInt()));
            days.add(out);
        }
        JsonArray hours = new JsonArray();
        for (int i = 0; i < hourCount; i++) {
            int hour = (hourNow + i) % 24;
            JsonObject out = new JsonObject();
            out.addProperty("time", String.format(Locale.ROOT, "%02d:00", hour));
            out.addProperty("temperature", String.valueOf(hoursTable.get(hour).getAsInt()));
            hours.add(out);
        }
        reply.add("days", days);
        reply.add("hours", hours);
        return reply;
    }

    /** The city named (a trailing 市 ignored), or with this id, or else the one nearest to "lat,lon" (or "lon,lat") within 1 degree. */
    private JsonObject city(String name, String location) throws IOException {
        JsonArray cities = table("weather.json").getAsJsonArray("cities");
        String wanted = name == null ? "" : name.trim().replaceAll("市$", "");
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("id").getAsString().equals(wanted)) {
                return city;
            }
            for (JsonElement cityName : city.getAsJsonArray("names")) {
                if (!wanted.isEmpty() && cityName.getAsString().equalsIgnoreCase(wanted)) {
                    return city;
                }
            }
        }
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length != 2) {
            return null;
        }
        double a;
        double b;
        try {
            a = Double.parseDouble(parts[0].trim());
            b = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject nearest = null;
        double best = 1.0;
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            double lat = city.get("lat").getAsDouble();
            double lon = city.get("lon").getAsDouble();
            double distance = Math.min(Math.hypot(a - lat, b - lon), Math.hypot(b - lat, a - lon));
            if (distance <= best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    // ---- the WeChat device API

    private JsonObject weChat(String call, Map<String, String> query, byte[] body) {
        // Only the token from the latest getAccessToken call passes here, and it never expires; a
        // WeChat access_token stops working after 7200 seconds.
        if (accessToken == null || !accessToken.equals(query.get("access_token"))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("errcode", 40001);
            reply.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
            return reply;
        }
        switch (call) {
            case "getqrcode": {
                String productId = query.getOrDefault("product_id", "");
                String deviceId = "dev_" + productId + "_" + counter.incrementAndGet();
                WeChatDevice device = new WeChatDevice(productId, deviceId,
                        "http://we.qq.com/d/" + Long.toHexString(deviceId.hashCode() & 0xffffffffL) + counter.get());
                devices.put(deviceId, device);
                JsonObject reply = new JsonObject();
                reply.add("base_resp", error(0, "ok"));
                reply.addProperty("deviceid", device.deviceId);
                reply.addProperty("qrticket", device.ticket);
                return reply;
            }
            case "get_stat": {
                WeChatDevice device = devices.get(query.get("device_id"));
                if (device == null) {
                    return error(100002, "device id not found");
                }
                JsonObject reply = error(0, "ok");
                // 0: not authorized, 1: authorized (not yet bound by a user)
                reply.addProperty("status", device.authorized ? 1 : 0);
                reply.addProperty("status_info", device.authorized ? "authorized" : "unauthorized");
                return reply;
            }
            case "authorize_device": {
                JsonObject request = json(body);
                String opType = string(request, "op_type");
                JsonArray resp = new JsonArray();
                JsonArray list = request.has("device_list") ? request.getAsJsonArray("device_list") : new JsonArray();
                for (JsonElement element : list) {
                    JsonObject item = element.getAsJsonObject();
                    String id = string(item, "id");
                    WeChatDevice device = devices.get(id);
                    JsonObject result;
                    if (device == null) {
                        result = error(100002, "device id not found");
                    } else if ("0".equals(opType) && !device.productId.equals(string(request, "product_id"))) {
                        result = error(100003, "product id does not match the device");
                    } else if ("1".equals(opType) && !device.authorized) {
                        result = error(100004, "device not authorized yet");
                    } else {
                        device.authorized = true;
                        device.mac = string(item, "mac");
                        result = error(0, "ok");
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("device_type", device == null ? "" : device.productId);
                    info.addProperty("device_id", id);
                    result.add("base_info", info);
                    resp.add(result);
                }
                JsonObject reply = new JsonObject();
                reply.add("resp", resp);
                return reply;
            }
            default:
                return error(40066, "invalid url");
        }
    }

    // ---- QWeather

    private JsonObject qWeather(String call, String location) throws IOException {
        // A city id, a name or coordinates in either order are all accepted. QWeather takes only a
        // LocationID or "longitude,latitude" for these calls, and it also answers for coordinates
        // far from any city in weather.json, where this stub gives 404.
        JsonObject city = city(location, location);
        JsonObject reply = new JsonObject();
        if (city == null) {
            reply.addProperty("code", "404");
            return reply;
        }
        Date now = new Date();
        // Only code, updateTime and the block asked for are filled. QWeather's replies also carry
        // fxLink and refer, which are left out here.
        reply.addProperty("code", "200");
        reply.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.ROOT).format(now));
        JsonArray days = city.getAsJsonArray("days");
        JsonObject today = days.get(0).getAsJsonObject();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:00XXX", Locale.ROOT).format(now);
        switch (call) {
            case "weather/now": {
                JsonObject out = new JsonObject();
                int temp = city.getAsJsonArray("hours").get(hour).getAsInt();
                out.addProperty("obsTime", time);
                out.addProperty("temp", String.valueOf(temp));
                // feelsLike is always the hourly temperature itself. Of QWeather's now block,
                // wind360, windSpeed, pressure, vis, cloud and dew are left out.
                out.addProperty("feelsLike", String.valueOf(temp));
                out.addProperty("icon", String.valueOf(today.get("icon").getAsInt()));
                out.addProperty("text", today.get("text").getAsString());
                out.addProperty("windDir", today.get("windDir").getAsString());
                out.addProperty("windScale", today.get("windScale").getAsString());
                out.addProperty("humidity", String.valueOf(today.get("humidity").getAsInt()));
                out.addProperty("precip", today.get("precip").getAsString());
                reply.add("now", out);
                return reply;
            }
            case "weather/3d": {
                // Only the day half of each forecast is filled. QWeather's daily entries also
                // carry sunrise, sunset and the night fields (iconNight, textNight, windDirNight
                // and so on), which are left out.
                JsonArray daily = new JsonArray();
                Calendar calendar = Calendar.getInstance();
                for (int i = 0; i < Math.min(3, days.size()); i++) {
                    JsonObject day = days.get(i).getAsJsonObject();
                    JsonObject out = new JsonObject();
                    out.addProperty("fxDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()));
                    out.addProperty("tempMax", String.valueOf(day.get("high").getAsInt()));
                    out.addProperty("tempMin", String.valueOf(day.get("low").getAsInt()));
                    out.addProperty("iconDay", String.valueOf(day.get("icon").getAsInt()));
                    out.addProperty("textDay", day.get("text").getAsString());
                    out.addProperty("windDirDay", day.get("windDir").getAsString());
                    out.addProperty("windScaleDay", day.get("windScale").getAsString());
                    out.addProperty("humidity", String.valueOf(day.get("humidity").getAsInt()));
                    out.addProperty("precip", day.get("precip").getAsString());
                    out.addProperty("uvIndex", day.get("uvIndex").getAsString());
                    daily.add(out);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                reply.add("daily", daily);
                return reply;
            }
            case "air/now": {
                int aqi = today.get("aqi").getAsInt();
                // The category is always English because no lang parameter is read, whereas
                // QWeather words it in the language asked for. The pollutant fields of QWeather's
                // air now block (primary, pm10, pm2p5, no2, so2, co, o3) are left out.
                String[] categories = {"Excellent", "Good", "Lightly Polluted", "Moderately Polluted", "Heavily Polluted", "Severely Polluted"};
                int level = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
                JsonObject out = new JsonObject();
                out.addProperty("pubTime", time);
                out.addProperty("aqi", String.valueOf(aqi));
                out.addProperty("level", String.valueOf(level));
                out.addProperty("category", categories[level - 1]);
                reply.add("now", out);
                return reply;
            }
            default:
                reply.addProperty("code", "400");
                return reply;
        }
    }

    // ---- helpers

    private void file(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private JsonObject table(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject code(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        return reply;
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
