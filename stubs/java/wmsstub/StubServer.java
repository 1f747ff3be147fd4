// Stand-in of the app's warehouse REST server, used for runs and tests here; not the real server.
// In-memory state loaded from a seed JSON file; JDK HttpServer + Gson only.
package wmsstub;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String API = "uind/rest/uic/";
    static final String ROLE = "ROLE_WMS_APP_ACCESS_YES";
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    static final long TOKEN_TTL_MS = 12L * 60 * 60 * 1000;
    static final float EPS = 1e-4f;

    // ---- state and wire shapes (field names are the JSON names) ----
    static class Seed {
        List<User> users; List<WmsLocation> warehouses; List<Location> locations; Map<String, Model> models;
        List<String> ucodes; List<Pallet> pallets; List<Container> containers; List<Release> releases;
    }
    static class User { String username, password, permissions; List<String> roles; Warehouse warehouse; }
    static class Warehouse { String username, warehouseCode, marketplace; Long siteId; }
    static class WmsLocation { long id; String code, title, description; Long siteId; }
    static class Location { String code, warehouseCode; List<Box> boxes = new ArrayList<>(); }
    static class Box {
        String locationSerial, inventorySerial, inventoryType; long configId; float quantity;
        String placedBy, placementDateTime, marketPlace; long itemManufacturedId;
    }
    static class Model { String sku, marketplace; long boxPerPallet; List<Config> configs; String productionFloor; long itemId; }
    static class Config { long id, itemId; float configurationUnits; String configurationUom, title, sku; }
    static class Pallet {
        long id; String serial, createdBy, placementLocation, createdDateTime;
        List<PalletItem> items = new ArrayList<>(); List<Tx> transactions = new ArrayList<>();
    }
    static class PalletItem {
        long id; String palletSerial, serial; long configId; float quantity; String marketPlace; long manufactureItemId;
        String productionFloor, sku, configTitleFormatted; List<Config> configurations; String reason;
    }
    static class Tx { String inventorySerial, locationSerial, type, remarks, createdBy, createdDateTime; }
    static class Container {
        String containerNo; boolean isPartiallyFilled; String requestId; Integer totalScannedBoxes;
        String scannedTime, scannedBy, marketplace; List<Row> rows = new ArrayList<>();
    }
    static class Row { int rowNumber; List<RowItem> items = new ArrayList<>(); }
    static class RowItem { String sku, modelNumber; int scannedBoxes; List<String> boxIds = new ArrayList<>(); Long sourceSiteId; }
    static class Release { String tag_name, name; List<Asset> assets; }
    static class Asset { String name, file, browser_download_url; }
    // request bodies
    static class LocInv { String locationSerial, inventorySerial, inventoryType, lastUpdatedBy, lastUpdatedDateTime; Pallet pallet; List<Box> boxes; }
    static class LocInvWrapper { String inventoryType, reason, drNumber; List<LocInv> locationInventories; }
    static class MoveItem { String serial, inventoryType; long configId; float quantity; String marketplace; }
    static class MoveItems { List<MoveItem> items; }
    static class PalletBoxMove { String sourcePalletSerial, oldLocationCode, destinationCode, targetType, user, remarks; List<MoveItem> items; }
    static class BoxOut { String locationSerial, reason, parentDocumentId, remarks, username, marketplace, dateTime; List<MoveItem> items; }
    static class PalletReq { String serial, createdBy; List<PalletItem> items; }
    static class PalletOut { String locationLabel, reason, parentDocumentId, remarks, username, marketplace, dateTime; List<OutPallet> pallets; }
    static class OutPallet { long id; String serial; boolean isFull; List<PalletItem> items; }
    static class Finalize { String containerNo, requestId, scannedTime, scannedBy, marketplace; int totalScannedBoxes; Long sourceSiteId; List<Row> rows; }
    static class LoginReq { String username, password; }
    static class Session { String username; long expiresAt; Session(String u, long e) { username = u; expiresAt = e; } }

    final Map<String, User> users = new LinkedHashMap<>();
    final List<WmsLocation> warehouses = new ArrayList<>();
    final Map<String, Location> locations = new LinkedHashMap<>();
    final Map<String, Model> models = new LinkedHashMap<>();
    final Set<String> ucodes = new HashSet<>();
    final Map<String, Pallet> pallets = new LinkedHashMap<>();
    final Map<String, Container> containers = new LinkedHashMap<>();
    final List<Release> releases = new ArrayList<>();
    final Map<String, Session> tokens = new LinkedHashMap<>();
    final Set<String> finalized = new HashSet<>();
    long palletSeq, itemSeq;

    // ---- HTTP plumbing ----
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }
    record Reply(int code, String type, byte[] bytes) {}
    interface Handler { Reply run(Req r) throws Exception; }
    record Route(String verb, Pattern path, Handler h) {}
    static final class Req {
        String[] g; Map<String, List<String>> q; String body; Headers headers;
        String q(String name) { List<String> v = q.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        String need(String name) throws Refusal {
            String v = q(name);
            if (blank(v)) throw new Refusal(400, "Missing query parameter " + name + ".");
            return v;
        }
    }

    final Gson gson = new Gson();
    final Path downloads;
    final HttpServer http;
    final ExecutorService pool;
    final List<Route> routes = new ArrayList<>();

    private StubServer(Path seedFile, int port) throws IOException {
        downloads = seedFile.toAbsolutePath().getParent().resolve("downloads");
        load(gson.fromJson(Files.readString(seedFile), Seed.class));
        String inv = API + "wms-location-inventories/", boxes = API + "wms-location-inventory-boxes/", app = API + "wms-app/";
        route("GET", inv + "by-location", this::inventoryByLocation);
        route("POST", inv + "move-pallet-boxes", this::movePalletBoxes);
        route("POST", inv + "move-pallet-inventory", this::movePalletInventory);
        route("POST", inv + "edit", this::editInventory);
        route("POST", inv + "out-inventory", this::outInventory);
        route("POST", inv + "move-box-inventory", this::moveBoxInventory);
        route("POST", inv + "out-pallet-inventory", this::outPalletInventory);
        route("GET", boxes + "by-model/([^/]+)", this::boxesByModel);
        route("GET", boxes + "by-location/([^/]+)", this::boxesByLocation);
        route("GET", app + "user-warehouse", this::getUserWarehouse);
        route("POST", app + "user-warehouse/edit", this::editUserWarehouse);
        route("POST", app + "auth/check", this::authCheck);
        route("POST", app + "auth/token", this::authToken);
        route("GET", app + "permissions", this::permissions);
        route("GET", app + "session", this::session);
        route("GET", app + "releases/latest", this::latestRelease);
        route("GET", API + "wms-locations", this::warehouseList);
        route("GET", API + "ucode-barcodes/([^/]+)", this::ucode);
        route("GET", API + "items/details", this::itemDetails);
        route("GET", API + "wms-pallets/by-location", this::palletsByLocation);
        route("GET", API + "wms-pallets/([^/]+)", this::palletBySerial);
        route("POST", API + "wms-pallets", this::createPallet);
        route("GET", API + "wms-containers", this::containerList);
        route("POST", API + "wms-containers/([^/]+)/finalize", this::finalizeContainer);
        route("GET", "downloads/([^/]+)", this::download);
        pool = Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "wmsstub"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port, Path seedFile) {
        try {
            return new StubServer(seedFile, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Path.of(args[1]) : Path.of("stubs", "seed.json");
        StubServer s = start(port, seed);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private void route(String verb, String regex, Handler h) { routes.add(new Route(verb, Pattern.compile(regex), h)); }

    private void handle(HttpExchange ex) throws IOException {
        Reply rep;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Req r = new Req();
            r.q = parseQuery(ex.getRequestURI().getRawQuery());
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.headers = ex.getRequestHeaders();
            synchronized (this) { rep = dispatch(method, path, r); }
        } catch (Refusal e) {
            rep = text(e.code, e.getMessage());
        } catch (Exception e) {
            rep = text(500, "Stand-in server fault: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", rep.type());
        ex.sendResponseHeaders(rep.code(), rep.bytes().length == 0 ? -1 : rep.bytes().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(rep.bytes()); }
    }

    private Reply dispatch(String method, String path, Req r) throws Exception {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            boolean ok = rt.verb().equals("GET") ? method.equals("GET") : method.equals("POST") || method.equals("PUT");
            if (!ok) continue;
            r.g = new String[m.groupCount()];
            for (int i = 0; i < r.g.length; i++) r.g[i] = URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
            return rt.h().run(r);
        }
        if (pathKnown) throw new Refusal(405, "Method " + method + " not allowed on /" + path);
        throw new Refusal(404, "No such route: " + method + " /" + path);
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    <T> T read(Req r, Class<T> type) throws Refusal {
        if (blank(r.body)) throw new Refusal(400, "Missing request body.");
        try {
            T t = gson.fromJson(r.body, type);
            if (t == null) throw new Refusal(400, "Missing request body.");
            return t;
        } catch (JsonParseException e) {
            throw new Refusal(400, "Malformed JSON body: " + String.valueOf(e.getMessage()).lines().findFirst().orElse(""));
        }
    }

    Reply json(Object o) { return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    static Reply empty() { return new Reply(200, "text/plain; charset=utf-8", new byte[0]); }

    // ---- helpers ----
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static String norm(String s) { return s == null ? null : s.trim().toUpperCase(Locale.ROOT); }
    static <T> List<T> nn(List<T> l) { return l == null ? new ArrayList<>() : l; }
    static String now() { return LocalDateTime.now().format(TS); }
    static String fmt(float f) { return f == (long) f ? Long.toString((long) f) : Float.toString(f); }
    static String orEmpty(String s) { return s == null ? "" : s; }
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static String note(String... parts) {
        List<String> keep = new ArrayList<>();
        for (String p : parts) if (!blank(p)) keep.add(p.trim());
        return keep.isEmpty() ? null : String.join(" / ", keep);
    }

    Config config(long id) {
        for (Model m : models.values()) for (Config c : nn(m.configs)) if (c.id == id) return c;
        return null;
    }
    String title(long configId) { Config c = config(configId); return c == null ? null : c.title; }

    Location loc(String code) {
        return locations.computeIfAbsent(code, k -> { Location l = new Location(); l.code = k; return l; });
    }

    Pallet pallet(String serial) throws Refusal {
        Pallet p = pallets.get(norm(serial));
        if (p == null) throw new Refusal(404, "Pallet " + serial + " does not exist.");
        return p;
    }

    static Tx tx(String inventorySerial, String location, String type, String remarks, String by) {
        Tx t = new Tx();
        t.inventorySerial = inventorySerial; t.locationSerial = location; t.type = type;
        t.remarks = remarks; t.createdBy = orEmpty(by); t.createdDateTime = now();
        return t;
    }

    private void load(Seed s) {
        for (User u : nn(s.users)) { u.roles = nn(u.roles); users.put(u.username, u); }
        warehouses.addAll(nn(s.warehouses));
        if (s.models != null) s.models.forEach((k, m) -> { m.configs = nn(m.configs); models.put(norm(k), m); });
        for (Location l : nn(s.locations)) {
            l.code = norm(l.code);
            l.boxes = nn(l.boxes);
            for (Box b : l.boxes) { b.locationSerial = l.code; b.inventorySerial = norm(b.inventorySerial); b.inventoryType = norm(b.inventoryType); }
            locations.put(l.code, l);
        }
        for (String u : nn(s.ucodes)) ucodes.add(norm(u));
        for (Pallet p : nn(s.pallets)) palletSeq = Math.max(palletSeq, p.id);
        for (Pallet p : nn(s.pallets)) {
            p.serial = norm(p.serial);
            if (p.id == 0) p.id = ++palletSeq;
            p.placementLocation = norm(p.placementLocation);
            if (p.placementLocation != null) loc(p.placementLocation);
            p.transactions = nn(p.transactions);
            List<PalletItem> items = nn(p.items);
            p.items = new ArrayList<>();
            for (PalletItem it : items) addItem(p, it, it.quantity);
            ucodes.add(p.serial);
            pallets.put(p.serial, p);
        }
        for (Container c : nn(s.containers)) { c.rows = nn(c.rows); containers.put(c.containerNo, c); }
        releases.addAll(nn(s.releases));
    }

    /** Adds qty of the given item to pallet p, merging with a row of the same model, config and marketplace. */
    void addItem(Pallet p, PalletItem src, float qty) {
        String serial = norm(src.serial);
        Model m = models.get(serial);
        String mkt = src.marketPlace != null ? src.marketPlace : m == null ? null : m.marketplace;
        for (PalletItem it : p.items) {
            if (it.serial.equals(serial) && it.configId == src.configId && Objects.equals(it.marketPlace, mkt)) {
                it.quantity += qty;
                return;
            }
        }
        PalletItem it = new PalletItem();
        it.id = ++itemSeq; it.palletSerial = p.serial; it.serial = serial; it.configId = src.configId; it.quantity = qty;
        it.marketPlace = mkt;
        it.manufactureItemId = src.manufactureItemId != 0 ? src.manufactureItemId : m == null ? 0 : m.itemId;
        it.productionFloor = src.productionFloor != null ? src.productionFloor : m == null ? null : m.productionFloor;
        it.sku = src.sku != null ? src.sku : m == null ? null : m.sku;
        it.configTitleFormatted = title(src.configId);
        it.configurations = m == null ? new ArrayList<>() : m.configs;
        p.items.add(it);
    }

    PalletItem findItem(Pallet p, long id, String serial, long configId, String mkt) {
        for (PalletItem it : p.items) {
            if (id != 0 ? it.id == id
                    : it.serial.equals(norm(serial)) && it.configId == configId && (mkt == null || mkt.equalsIgnoreCase(orEmpty(it.marketPlace))))
                return it;
        }
        return null;
    }

    /** Drops emptied items; an emptied pallet leaves its location. */
    void afterTake(Pallet p, String by, String remarks) {
        p.items.removeIf(it -> it.quantity <= EPS);
        if (p.items.isEmpty() && p.placementLocation != null) unplace(p, by, remarks);
    }

    void unplace(Pallet p, String by, String remarks) {
        p.transactions.add(tx(p.serial, p.placementLocation, "OUT", remarks, by));
        p.placementLocation = null;
    }

    void place(Pallet p, String location, String by, String remarks) {
        loc(location);
        p.placementLocation = location;
        p.transactions.add(tx(p.serial, location, "IN", remarks, by));
    }

    Box findRow(Location l, String serial, long configId, String type, String mkt) {
        if (l == null) return null;
        Box any = null;
        for (Box b : l.boxes) {
            if (!b.inventorySerial.equals(norm(serial)) || b.configId != configId) continue;
            if (type != null && !type.equalsIgnoreCase(b.inventoryType)) continue;
            if (mkt != null ? mkt.equalsIgnoreCase(orEmpty(b.marketPlace)) : b.marketPlace == null) return b;
            if (mkt == null && any == null) any = b;
        }
        return any;
    }

    void addBox(String location, String serial, String type, long configId, float qty, String mkt, String by, long mfgId) {
        Location l = loc(location);
        String t = type == null ? "BOX" : norm(type);
        Box row = null;
        for (Box b : l.boxes)
            if (b.inventorySerial.equals(norm(serial)) && b.configId == configId && t.equals(b.inventoryType) && Objects.equals(b.marketPlace, mkt)) row = b;
        if (row == null) {
            row = new Box();
            row.locationSerial = l.code; row.inventorySerial = norm(serial); row.inventoryType = t; row.configId = configId; row.marketPlace = mkt;
            l.boxes.add(row);
        }
        row.quantity += qty;
        row.placedBy = orEmpty(by);
        row.placementDateTime = now();
        if (mfgId != 0) row.itemManufacturedId = mfgId;
    }

    /** Checks every item against the box rows at the location, then subtracts; returns the taken rows with the taken quantities. */
    List<Box> takeBoxes(String location, List<MoveItem> items) throws Refusal {
        if (items == null || items.isEmpty()) throw new Refusal(400, "No items given.");
        Location l = locations.get(location);
        Map<Box, Float> asked = new IdentityHashMap<>();
        for (MoveItem it : items) {
            if (it.quantity <= 0) throw new Refusal(400, "Quantity of " + it.serial + " must be above zero.");
            Box b = findRow(l, it.serial, it.configId, it.inventoryType, it.marketplace);
            if (b == null) throw new Refusal(400, "No stock of " + it.serial + " (config " + it.configId + ") at " + location + ".");
            float want = asked.merge(b, it.quantity, Float::sum);
            if (want > b.quantity + EPS)
                throw new Refusal(400, "Not enough stock of " + it.serial + " (config " + it.configId + ") at " + location
                        + ": " + fmt(b.quantity) + " available, " + fmt(want) + " asked.");
        }
        List<Box> taken = new ArrayList<>();
        asked.forEach((b, q) -> {
            b.quantity -= q;
            Box c = new Box();
            c.inventorySerial = b.inventorySerial; c.inventoryType = b.inventoryType; c.configId = b.configId;
            c.quantity = q; c.marketPlace = b.marketPlace; c.itemManufacturedId = b.itemManufacturedId;
            taken.add(c);
        });
        l.boxes.removeIf(b -> b.quantity <= EPS);
        return taken;
    }

    /** Checks every item against pallet p's contents; returns item → quantity to take. */
    Map<PalletItem, Float> planPalletTake(Pallet p, List<PalletItem> wanted) throws Refusal {
        Map<PalletItem, Float> asked = new IdentityHashMap<>();
        for (PalletItem w : wanted) {
            if (w.quantity <= 0) throw new Refusal(400, "Quantity of " + w.serial + " must be above zero.");
            PalletItem it = findItem(p, w.id, w.serial, w.configId, w.marketPlace);
            if (it == null) throw new Refusal(400, "Pallet " + p.serial + " holds no " + w.serial + " (config " + w.configId + ").");
            float want = asked.merge(it, w.quantity, Float::sum);
            if (want > it.quantity + EPS)
                throw new Refusal(400, "Not enough " + it.serial + " (config " + it.configId + ") on pallet " + p.serial
                        + ": " + fmt(it.quantity) + " available, " + fmt(want) + " asked.");
        }
        return asked;
    }

    // ---- location inventories ----
    Reply inventoryByLocation(Req r) throws Refusal {
        String code = norm(r.need("location-code"));
        List<LocInv> out = new ArrayList<>();
        for (Pallet p : pallets.values()) {
            if (!code.equals(p.placementLocation)) continue;
            Tx last = p.transactions.isEmpty() ? null : p.transactions.get(p.transactions.size() - 1);
            LocInv e = new LocInv();
            e.locationSerial = code; e.inventorySerial = p.serial; e.inventoryType = "PALLET"; e.pallet = p;
            e.lastUpdatedBy = orEmpty(last != null ? last.createdBy : p.createdBy);
            e.lastUpdatedDateTime = orEmpty(last != null ? last.createdDateTime : p.createdDateTime);
            out.add(e);
        }
        Location l = locations.get(code);
        Map<String, LocInv> bySerial = new LinkedHashMap<>();
        for (Box b : l == null ? List.<Box>of() : l.boxes) {
            LocInv e = bySerial.computeIfAbsent(b.inventorySerial, s -> {
                LocInv n = new LocInv();
                n.locationSerial = code; n.inventorySerial = s; n.inventoryType = "BOX"; n.boxes = new ArrayList<>();
                n.lastUpdatedBy = ""; n.lastUpdatedDateTime = "";
                return n;
            });
            e.boxes.add(b);
            if (orEmpty(b.placementDateTime).compareTo(e.lastUpdatedDateTime) >= 0) {
                e.lastUpdatedDateTime = orEmpty(b.placementDateTime);
                e.lastUpdatedBy = orEmpty(b.placedBy);
            }
        }
        out.addAll(bySerial.values());
        return json(out);
    }

    Reply editInventory(Req r) throws Refusal {
        LocInvWrapper w = read(r, LocInvWrapper.class);
        if (w.locationInventories == null || w.locationInventories.isEmpty()) throw new Refusal(400, "No location inventories given.");
        for (LocInv e : w.locationInventories) {  // validate everything first
            String type = norm(e.inventoryType != null ? e.inventoryType : w.inventoryType);
            if ("PALLET".equals(type)) {
                if (blank(e.locationSerial)) throw new Refusal(400, "Missing locationSerial.");
                String serial = e.inventorySerial != null ? e.inventorySerial : e.pallet == null ? null : e.pallet.serial;
                if (blank(serial)) throw new Refusal(400, "Missing pallet serial.");
                Pallet p = pallet(serial);
                if (p.placementLocation != null && !p.placementLocation.equals(norm(e.locationSerial)))
                    throw new Refusal(409, "Pallet " + p.serial + " is already placed at another location (" + p.placementLocation + ")");
            } else if ("BOX".equals(type)) {
                if (e.boxes == null || e.boxes.isEmpty()) throw new Refusal(400, "No boxes given for " + e.inventorySerial + ".");
                for (Box b : e.boxes) {
                    if (blank(b.inventorySerial)) throw new Refusal(400, "Missing box inventorySerial.");
                    if (b.quantity <= 0) throw new Refusal(400, "Quantity of " + b.inventorySerial + " must be above zero.");
                    if (blank(b.locationSerial) && blank(e.locationSerial)) throw new Refusal(400, "Missing locationSerial.");
                }
            } else {
                throw new Refusal(400, "Unknown inventory type " + type + ".");
            }
        }
        String remarks = note(w.reason, w.drNumber == null ? null : "DR " + w.drNumber);
        for (LocInv e : w.locationInventories) {
            String type = norm(e.inventoryType != null ? e.inventoryType : w.inventoryType);
            if ("PALLET".equals(type)) {
                Pallet p = pallet(e.inventorySerial != null ? e.inventorySerial : e.pallet.serial);
                if (p.placementLocation == null) place(p, norm(e.locationSerial), e.lastUpdatedBy, remarks);
            } else {
                for (Box b : e.boxes)
                    addBox(norm(blank(b.locationSerial) ? e.locationSerial : b.locationSerial), b.inventorySerial, b.inventoryType,
                            b.configId, b.quantity, b.marketPlace, b.placedBy != null ? b.placedBy : e.lastUpdatedBy, b.itemManufacturedId);
            }
        }
        return json(w);
    }

    Reply outInventory(Req r) throws Refusal {
        BoxOut b = read(r, BoxOut.class);
        if (blank(b.locationSerial)) throw new Refusal(400, "Missing locationSerial.");
        takeBoxes(norm(b.locationSerial), b.items);
        return json(true);
    }

    Reply moveBoxInventory(Req r) throws Refusal {
        MoveItems body = read(r, MoveItems.class);
        String from = norm(r.need("old-location-code")), to = norm(r.need("new-location-code")), user = r.q("user");
        if (from.equals(to)) throw new Refusal(400, "Both inventory locations are the same.");
        for (Box t : takeBoxes(from, body.items))
            addBox(to, t.inventorySerial, t.inventoryType, t.configId, t.quantity, t.marketPlace, user, t.itemManufacturedId);
        return json(true);
    }

    Reply movePalletInventory(Req r) throws Refusal {
        String from = norm(r.need("old-location-code")), to = norm(r.need("new-location-code")), user = r.q("user");
        List<String> codes = new ArrayList<>();
        for (String c : nn(r.q.get("pallet-codes"))) for (String s : c.split(",")) if (!s.isBlank()) codes.add(s);
        if (codes.isEmpty()) throw new Refusal(400, "Please select Inventory to move.");
        if (from.equals(to)) throw new Refusal(400, "Both inventory locations are the same.");
        List<Pallet> list = new ArrayList<>();
        for (String c : codes) {
            Pallet p = pallet(c);
            if (!from.equals(p.placementLocation))
                throw new Refusal(409, "Pallet " + p.serial + " is not at " + from
                        + (p.placementLocation == null ? " (it is not placed)." : " (it is at " + p.placementLocation + ")."));
            if (!list.contains(p)) list.add(p);
        }
        for (Pallet p : list) {
            unplace(p, user, "Moved to " + to);
            place(p, to, user, "Moved from " + from);
        }
        return json(true);
    }

    Reply movePalletBoxes(Req r) throws Refusal {
        PalletBoxMove m = read(r, PalletBoxMove.class);
        if (blank(m.sourcePalletSerial)) throw new Refusal(400, "Missing sourcePalletSerial.");
        if (blank(m.destinationCode)) throw new Refusal(400, "Missing destinationCode.");
        Pallet src = pallet(m.sourcePalletSerial);
        String dest = norm(m.destinationCode), old = norm(m.oldLocationCode), user = m.user;
        if (!blank(old) && src.placementLocation != null && !old.equals(src.placementLocation))
            throw new Refusal(409, "Pallet " + src.serial + " is at " + src.placementLocation + ", not at " + old + ".");
        String kind = norm(m.targetType);
        Pallet target = null;
        if ("PALLET".equals(kind)) {
            target = pallet(dest);
            if (target == src) throw new Refusal(400, "Source and destination pallet are the same.");
        } else if ("LOCATION".equals(kind)) {
            if (dest.equals(src.placementLocation)) throw new Refusal(400, "Destination is the pallet's own location.");
        } else {
            throw new Refusal(400, "targetType must be LOCATION or PALLET.");
        }
        if (m.items == null || m.items.isEmpty()) throw new Refusal(400, "No items given.");
        List<PalletItem> wanted = new ArrayList<>();
        for (MoveItem i : m.items) {
            PalletItem w = new PalletItem();
            w.serial = i.serial; w.configId = i.configId; w.quantity = i.quantity; w.marketPlace = i.marketplace;
            wanted.add(w);
        }
        Map<PalletItem, Float> plan = planPalletTake(src, wanted);
        for (Map.Entry<PalletItem, Float> e : plan.entrySet()) {
            PalletItem it = e.getKey();
            float q = e.getValue();
            it.quantity -= q;
            src.transactions.add(tx(it.serial, src.placementLocation, "OUT", note("Moved " + fmt(q) + " to " + dest, m.remarks), user));
            if (target != null) {
                addItem(target, it, q);
                target.transactions.add(tx(it.serial, target.placementLocation, "IN", note("Moved " + fmt(q) + " from pallet " + src.serial, m.remarks), user));
            } else {
                addBox(dest, it.serial, "BOX", it.configId, q, it.marketPlace, user, it.manufactureItemId);
            }
        }
        afterTake(src, user, "Emptied by box move");
        return empty();
    }

    Reply outPalletInventory(Req r) throws Refusal {
        PalletOut o = read(r, PalletOut.class);
        if (blank(o.locationLabel)) throw new Refusal(400, "Missing locationLabel.");
        if (o.pallets == null || o.pallets.isEmpty()) throw new Refusal(400, "Please select quantity/Pallet to move out");
        String at = norm(o.locationLabel);
        List<Pallet> ps = new ArrayList<>();
        List<Map<PalletItem, Float>> plans = new ArrayList<>();
        for (OutPallet op : o.pallets) {
            Pallet p = null;
            if (!blank(op.serial)) p = pallet(op.serial);
            else for (Pallet c : pallets.values()) if (c.id == op.id) p = c;
            if (p == null) throw new Refusal(404, "Pallet " + op.id + " does not exist.");
            if (!at.equals(p.placementLocation))
                throw new Refusal(409, "Pallet " + p.serial + " is not at " + at + (p.placementLocation == null ? "." : " (it is at " + p.placementLocation + ")."));
            ps.add(p);
            plans.add(planPalletTake(p, nn(op.items)));
        }
        String remarks = note(o.reason, o.parentDocumentId, o.remarks);
        for (int i = 0; i < ps.size(); i++) {
            Pallet p = ps.get(i);
            for (Map.Entry<PalletItem, Float> e : plans.get(i).entrySet()) {
                e.getKey().quantity -= e.getValue();
                p.transactions.add(tx(e.getKey().serial, at, "OUT", note("Out " + fmt(e.getValue()), remarks), o.username));
            }
            afterTake(p, o.username, remarks);
            if (o.pallets.get(i).isFull && p.placementLocation != null) unplace(p, o.username, remarks);
        }
        return json(true);
    }

    // ---- inventory boxes ----
    Reply boxesByModel(Req r) throws Refusal {
        String model = r.q("modelNumber");
        if (blank(model) && !r.g[0].equals("{modelNumber}")) model = r.g[0];
        if (blank(model)) throw new Refusal(400, "Missing query parameter modelNumber.");
        String m = norm(model), wh = blank(r.q("warehouse")) ? null : r.q("warehouse").trim();
        boolean scoped = wh != null && locations.values().stream().anyMatch(l -> wh.equalsIgnoreCase(l.warehouseCode));
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Location l : locations.values()) {
            if (scoped && l.warehouseCode != null && !wh.equalsIgnoreCase(l.warehouseCode)) continue;
            for (Box b : l.boxes) if (b.inventorySerial.equals(m)) addLookupRow(rows, l.code, b.inventorySerial, title(b.configId), b.quantity);
            for (Pallet p : pallets.values()) {
                if (!l.code.equals(p.placementLocation)) continue;
                for (PalletItem it : p.items) if (it.serial.equals(m)) addLookupRow(rows, l.code, p.serial, it.configTitleFormatted, it.quantity);
            }
        }
        return json(map("alphaLocation", wh, "locations", new ArrayList<>(rows.values())));
    }

    /** The app keys these rows by location-serial-title, so equal keys are summed into one row. */
    static void addLookupRow(Map<String, Map<String, Object>> rows, String location, String serial, String title, float qty) {
        if (qty <= EPS) return;
        Map<String, Object> row = rows.computeIfAbsent(location + "-" + serial + "-" + title,
                k -> map("locationSerial", location, "inventorySerial", serial, "configTitleFormatted", title, "quantity", 0f));
        row.put("quantity", (Float) row.get("quantity") + qty);
    }

    Reply boxesByLocation(Req r) {
        Location l = locations.get(norm(r.g[0]));
        String k = r.q("marketplace");
        boolean filter = !blank(k) && knownMarketplace(k);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Box b : l == null ? List.<Box>of() : l.boxes) {
            if (filter && b.marketPlace != null && !k.trim().equalsIgnoreCase(b.marketPlace)) continue;
            out.add(map("inventorySerial", b.inventorySerial, "inventoryType", b.inventoryType, "configId", b.configId,
                    "quantity", b.quantity, "configTitleFormatted", title(b.configId), "marketPlace", b.marketPlace));
        }
        return json(out);
    }

    /** The app fills this parameter from a session value of uncertain meaning; only a marketplace the server knows filters. */
    boolean knownMarketplace(String k) {
        String t = k.trim();
        for (Model m : models.values()) if (t.equalsIgnoreCase(m.marketplace)) return true;
        for (Location l : locations.values()) for (Box b : l.boxes) if (t.equalsIgnoreCase(b.marketPlace)) return true;
        return false;
    }

    // ---- user, auth ----
    User user(String name) throws Refusal {
        User u = users.get(name);
        if (u == null) throw new Refusal(404, "User " + name + " not found.");
        return u;
    }

    static Warehouse copy(Warehouse w, String username) {
        Warehouse c = new Warehouse();
        if (w != null) { c.warehouseCode = w.warehouseCode; c.marketplace = w.marketplace; c.siteId = w.siteId; }
        c.username = username;
        return c;
    }

    Reply getUserWarehouse(Req r) throws Refusal {
        User u = user(r.need("username"));
        return json(copy(u.warehouse, u.username));
    }

    Reply editUserWarehouse(Req r) throws Refusal {
        Warehouse w = read(r, Warehouse.class);
        if (blank(w.username)) throw new Refusal(400, "Missing username.");
        User u = user(w.username);
        Warehouse c = copy(w, u.username);
        if (!blank(w.warehouseCode)) {
            WmsLocation known = null;
            for (WmsLocation l : warehouses) if (l.code.equalsIgnoreCase(w.warehouseCode.trim())) known = l;
            if (known == null) throw new Refusal(400, "Unknown warehouse " + w.warehouseCode + ".");
            c.warehouseCode = known.code;
            if (c.siteId == null) c.siteId = known.siteId;
        }
        u.warehouse = c;
        return json(copy(c, u.username));
    }

    boolean credentialsOk(String username, String password) {
        User u = username == null ? null : users.get(username);
        return u != null && Objects.equals(u.password, password);
    }

    Reply authCheck(Req r) {
        // The credentials come as form fields in the body, never in the URL.
        Req form = new Req();
        form.q = parseQuery(r.body);
        String role = r.q("role"), username = form.q("username");
        boolean ok = credentialsOk(username, form.q("password")) && (blank(role) || users.get(username).roles.contains(role));
        return json(ok);
    }

    Reply authToken(Req r) throws Refusal {
        LoginReq l = read(r, LoginReq.class);
        if (!credentialsOk(l.username, l.password)) throw new Refusal(401, "Invalid username or password");
        String token = UUID.randomUUID().toString();
        long expiresAt = System.currentTimeMillis() + TOKEN_TTL_MS;
        tokens.put(token, new Session(l.username, expiresAt));
        return json(map("token", token, "expiresAt", expiresAt));
    }

    Reply permissions(Req r) throws Refusal {
        return text(200, orEmpty(user(r.need("username")).permissions));
    }

    Reply session(Req r) throws Refusal {
        String h = r.headers.getFirst("Authorization");
        if (blank(h)) return empty();
        String token = h.trim().replaceFirst("(?i)^Bearer\\s+", "");
        Session s = tokens.get(token);
        if (s == null || System.currentTimeMillis() >= s.expiresAt) throw new Refusal(401, "Session expired. Please log in again.");
        return empty();
    }

    Reply warehouseList(Req r) throws Refusal {
        String site = r.q("siteId");
        Long siteId = null;
        if (!blank(site)) {
            try { siteId = Long.parseLong(site.trim()); } catch (NumberFormatException e) { throw new Refusal(400, "Bad siteId " + site + "."); }
        }
        List<WmsLocation> out = new ArrayList<>();
        for (WmsLocation w : warehouses) if (siteId == null || siteId.equals(w.siteId)) out.add(w);
        return json(out);
    }

    // ---- pallets ----
    Reply ucode(Req r) throws Refusal {
        String s = norm(r.g[0]);
        Pallet p = pallets.get(s);
        if (p != null) return json(map("serial", s, "parentDocumentId", p.id, "parentDocumentType", "PALLET", "isPlaced", p.placementLocation != null));
        if (!ucodes.contains(s)) throw new Refusal(404, "Pallet serial " + r.g[0] + " not found.");
        return json(map("serial", s, "isPlaced", false));
    }

    Reply itemDetails(Req r) throws Refusal {
        String m = norm(r.need("modelNumber"));
        Model model = models.get(m);
        if (model == null) throw new Refusal(404, "No item found for model " + m + ".");
        return json(model);
    }

    Reply palletBySerial(Req r) throws Refusal { return json(pallet(r.g[0])); }

    Reply palletsByLocation(Req r) throws Refusal {
        String code = norm(r.need("location-code"));
        List<Pallet> out = new ArrayList<>();
        for (Pallet p : pallets.values()) if (code.equals(p.placementLocation)) out.add(p);
        return json(out);
    }

    Reply createPallet(Req r) throws Refusal {
        PalletReq body = read(r, PalletReq.class);
        boolean add = Boolean.parseBoolean(r.q("add"));
        if (blank(body.serial)) throw new Refusal(400, "Missing pallet serial.");
        if (body.items == null || body.items.isEmpty()) throw new Refusal(400, "No items given.");
        for (PalletItem it : body.items) {
            Model m = models.get(norm(it.serial));
            if (m == null) throw new Refusal(400, "Unknown model " + it.serial + ".");
            if (m.configs.stream().noneMatch(c -> c.id == it.configId))
                throw new Refusal(400, "Config " + it.configId + " does not belong to model " + norm(it.serial) + ".");
            if (it.quantity <= 0) throw new Refusal(400, "Quantity of " + it.serial + " must be above zero.");
        }
        String serial = norm(body.serial);
        Pallet p;
        if (add) {
            p = pallet(serial);
        } else {
            if (pallets.containsKey(serial)) throw new Refusal(409, "Pallet " + serial + " already exists.");
            if (!ucodes.contains(serial)) throw new Refusal(404, "Pallet serial " + serial + " not found.");
            p = new Pallet();
            p.id = ++palletSeq; p.serial = serial; p.createdBy = orEmpty(body.createdBy); p.createdDateTime = now();
            pallets.put(serial, p);
        }
        for (PalletItem it : body.items) {
            addItem(p, it, it.quantity);
            p.transactions.add(tx(norm(it.serial), p.placementLocation, "IN", note(add ? "Added " + fmt(it.quantity) : "Created with " + fmt(it.quantity), it.reason), body.createdBy));
        }
        return json(p);
    }

    // ---- containers ----
    Reply containerList(Req r) { return json(new ArrayList<>(containers.values())); }

    Reply finalizeContainer(Req r) throws Refusal {
        String no = r.g[0];
        Container c = containers.get(no);
        if (c == null) throw new Refusal(404, "Container " + no + " not found.");
        Finalize f = read(r, Finalize.class);
        if (!blank(f.containerNo) && !f.containerNo.equals(no)) throw new Refusal(400, "Container number " + f.containerNo + " does not match " + no + ".");
        if (!finalized.add(no + "|" + f.requestId + "|" + f.scannedTime)) return json(c);  // a resend changes nothing
        for (Row in : nn(f.rows)) {
            Row row = null;
            for (Row x : c.rows) if (x.rowNumber == in.rowNumber) row = x;
            if (row == null) { row = new Row(); row.rowNumber = in.rowNumber; c.rows.add(row); }
            for (RowItem it : nn(in.items)) {
                RowItem cur = null;
                for (RowItem x : row.items)
                    if ((x.modelNumber != null && x.modelNumber.equalsIgnoreCase(it.modelNumber)) || (x.sku != null && x.sku.equals(it.sku))) cur = x;
                if (cur == null) {
                    cur = new RowItem();
                    cur.sku = it.sku; cur.modelNumber = it.modelNumber; cur.sourceSiteId = it.sourceSiteId != null ? it.sourceSiteId : f.sourceSiteId;
                    row.items.add(cur);
                }
                if (it.boxIds == null || it.boxIds.isEmpty()) { cur.scannedBoxes += it.scannedBoxes; continue; }
                for (String box : it.boxIds) {
                    if (cur.boxIds.contains(box)) continue;
                    cur.boxIds.add(box);
                    cur.scannedBoxes++;
                }
            }
        }
        int total = 0;
        for (Row x : c.rows) for (RowItem it : x.items) total += it.scannedBoxes;
        c.totalScannedBoxes = total;
        c.isPartiallyFilled = true;
        if (c.requestId == null) c.requestId = f.requestId;
        if (f.scannedTime != null) c.scannedTime = f.scannedTime;
        if (f.scannedBy != null) c.scannedBy = f.scannedBy;
        if (f.marketplace != null) c.marketplace = f.marketplace;
        return json(c);
    }

    // ---- releases ----
    String baseUrl(Req r) {
        String host = r.headers.getFirst("Host");
        return "http://" + (blank(host) ? "127.0.0.1:" + port() : host.trim()) + "/";
    }

    Reply latestRelease(Req r) throws Refusal {
        if (releases.isEmpty()) throw new Refusal(404, "No release published.");
        Release rel = releases.get(releases.size() - 1), out = new Release();
        out.tag_name = rel.tag_name; out.name = rel.name; out.assets = new ArrayList<>();
        for (Asset a : nn(rel.assets)) {
            Asset o = new Asset();
            o.name = a.name;
            o.browser_download_url = baseUrl(r) + "downloads/" + URLEncoder.encode(a.file, StandardCharsets.UTF_8).replace("+", "%20");
            out.assets.add(o);
        }
        return json(out);
    }

    Reply download(Req r) throws Refusal, IOException {
        String file = r.g[0];
        boolean listed = releases.stream().flatMap(x -> nn(x.assets).stream()).anyMatch(a -> file.equals(a.file));
        Path p = downloads.resolve(file).normalize();
        if (!listed || !p.startsWith(downloads) || !Files.isRegularFile(p)) throw new Refusal(404, "No download named " + file + ".");
        return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(p));
    }
}
