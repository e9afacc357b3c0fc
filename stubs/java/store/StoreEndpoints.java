// Stand-in for the store's backend server: its state (products, users, carts, wishlists,
// language strings, app config; seeded from /store/store-data.json) and the
// catalogue, config, user, language, cart, wishlist, home, barcode and checkout answers,
// each computed from the request and that state.
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class StoreEndpoints {

    static final String INQUIRY_FORM = "<html><head><title>Inquiry</title></head><body><h1>Send us an inquiry</h1>"
            + "<form method=\"post\" action=\"/inquiry_form/submit\">"
            + "<p>Name <input name=\"name\"></p><p>Email <input name=\"email\" type=\"email\"></p>"
            + "<p>Message <textarea name=\"message\"></textarea></p>"
            + "<p><button type=\"submit\">Send</button></p></form></body></html>";

    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private int nextUserId = 1;
    private int nextItemId = 1;
    private int nextOrderNumber = 100001;

    StoreEndpoints(JsonObject data) {
        this.data = data;
        data.getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
        data.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        for (JsonObject user : users) {
            nextUserId = Math.max(nextUserId, Integer.parseInt(str(user, "qes_app_user_id")) + 1);
        }
        for (Map.Entry<String, JsonElement> cart : data.getAsJsonObject("carts").entrySet()) {
            for (JsonElement item : cart.getValue().getAsJsonArray()) {
                JsonObject i = item.getAsJsonObject();
                addToCart(cart.getKey(), product(str(i, "productid"), ""), str(i, "sku"), i.get("qty").getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("wishlists").entrySet()) {
            list.getValue().getAsJsonArray().forEach(id -> wishlist(list.getKey()).add(id.getAsString()));
        }
    }

    void register(Map<String, Function<JsonObject, JsonObject>> routes) {
        routes.put("get_app_version", this::appVersion);
        routes.put("guest_user", this::guestUser);
        routes.put("checkLanguage", this::language);
        routes.put("get_category_products_search", r -> productList(r, "search"));
        routes.put("productdetails", r -> productList(r, "details"));
        routes.put("barcode_search", r -> productList(r, "barcode"));
        routes.put("addcart", this::addCart);
        routes.put("getcart", this::getCart);
        routes.put("deletecart", this::deleteCart);
        routes.put("add_to_wishlist", this::addWishlist);
        routes.put("delete_wishlist", this::deleteWishlist);
        routes.put("home_screen", this::homeScreen);
    }

    // ---- small JSON helpers (also used by StoreServer) ----

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject reply(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- config, user, language ----

    private JsonObject appVersion(JsonObject r) {
        JsonObject app = data.getAsJsonObject("app");
        JsonObject settings = data.getAsJsonObject("settings");
        JsonObject out = reply("1", "App version details");
        JsonObject details = new JsonObject();
        details.addProperty("version_id", str(app, "version_id"));
        details.addProperty("app_theme", str(app, "app_theme"));
        details.addProperty("seller_id", str(r, "seller_id"));
        details.addProperty("device_type", str(r, "device_type"));
        details.addProperty("device_version", str(r, "device_version"));
        details.addProperty("baseurl", StoreServer.BASE);
        boolean older = compareVersions(str(r, "app_version"), str(app, "stable_version")) < 0;
        details.addProperty("update_status", older ? "1" : "0");
        details.addProperty("update_message", older ? str(app, "update_message") : "");
        details.addProperty("created_at", str(app, "created_at"));
        out.add("details", details);
        out.addProperty("stable_version", str(app, "stable_version"));
        settings.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("web_config", settings.toString());
        JsonArray splash = new JsonArray();
        splash.add(StoreServer.BASE + "images/splash.png");
        out.add("splash_images", splash);
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private JsonObject guestUser(JsonObject r) {
        String device = str(r, "device_id");
        if (device.isEmpty()) {
            return reply("0", "Device id is missing");
        }
        JsonObject user = users.stream().filter(u -> str(u, "device_id").equals(device)).findFirst().orElse(null);
        if (user == null) {
            String id = String.valueOf(nextUserId++);
            user = new JsonObject();
            user.addProperty("device_id", device);
            user.addProperty("qes_app_user_id", id);
            user.addProperty("app_user_email", "guest" + id + "@guest.store.local");
            user.addProperty("app_user_firstname", "Guest");
            user.addProperty("app_user_lastname", id);
            user.addProperty("is_active", "1");
            users.add(user);
        }
        JsonObject out = reply("1", "Guest user");
        JsonObject copy = user.deepCopy();
        copy.remove("device_id");
        out.add("user", copy);
        return out;
    }

    private JsonObject language(JsonObject r) {
        JsonObject languages = data.getAsJsonObject("languages");
        String code = languages.has(str(r, "language_code")) ? str(r, "language_code") : "en";
        JsonObject out = reply("1", "Language strings");
        out.addProperty("language_code", code);
        out.add("language", languages.get(code));
        return out;
    }

    // ---- catalogue ----

    private JsonObject product(String id, String sku) {
        for (JsonObject p : products) {
            if (str(p, "productid").equals(id) || (!sku.isEmpty() && (sku.equalsIgnoreCase(str(p, "sku")) || variant(p, sku) != null))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject variant(JsonObject p, String sku) {
        if (p.has("variants")) {
            for (JsonElement v : p.getAsJsonArray("variants")) {
                if (str(v.getAsJsonObject(), "sku").equalsIgnoreCase(sku)) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static double effective(JsonObject priced) {
        return num(priced, "specialprice") > 0 ? num(priced, "specialprice") : num(priced, "price");
    }

    /** The product itself (simple) or its cheapest variant, in stock first (configurable): the one whose price is listed. */
    private static JsonObject listed(JsonObject p) {
        if (!p.has("variants")) {
            return p;
        }
        List<JsonObject> variants = new ArrayList<>();
        p.getAsJsonArray("variants").forEach(v -> variants.add(v.getAsJsonObject()));
        return variants.stream().min(Comparator.comparing((JsonObject v) -> v.get("stock").getAsInt() <= 0)
                .thenComparingDouble(StoreEndpoints::effective)).orElseThrow();
    }

    private static int stock(JsonObject p) {
        if (!p.has("variants")) {
            return p.get("stock").getAsInt();
        }
        int total = 0;
        for (JsonElement v : p.getAsJsonArray("variants")) {
            total += v.getAsJsonObject().get("stock").getAsInt();
        }
        return total;
    }

    private static double discount(JsonObject priced) {
        return num(priced, "specialprice") > 0 ? round((1 - num(priced, "specialprice") / num(priced, "price")) * 100) : 0;
    }

    private static double rating(JsonObject p) {
        JsonArray ratings = p.getAsJsonArray("ratings");
        double sum = 0;
        for (JsonElement x : ratings) {
            sum += x.getAsDouble();
        }
        return ratings.size() == 0 ? 0 : sum / ratings.size();
    }

    /** Option ids the product has for an attribute code: its own value plus its variants' options. */
    private static Set<String> values(JsonObject p, String code) {
        Set<String> ids = new LinkedHashSet<>();
        if (!str(p.getAsJsonObject("attributes"), code).isEmpty()) {
            ids.add(str(p.getAsJsonObject("attributes"), code));
        }
        if (code.equals(str(p, "option_attribute"))) {
            p.getAsJsonArray("variants").forEach(v -> ids.add(str(v.getAsJsonObject(), "option")));
        }
        return ids;
    }

    private JsonObject attribute(String code) {
        for (JsonElement a : data.getAsJsonArray("attributes")) {
            if (str(a.getAsJsonObject(), "code").equals(code)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject option(JsonObject attribute, String id) {
        for (JsonElement o : attribute.getAsJsonArray("options")) {
            if (str(o.getAsJsonObject(), "id").equals(id)) {
                return o.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private String image(JsonObject p) {
        return StoreServer.BASE + "images/" + str(p, "image");
    }

    private boolean matches(JsonObject p, JsonObject r, JsonObject filter, String mode) {
        String keyword = str(r, "keyword").trim().toLowerCase(Locale.ROOT);
        if (mode.equals("barcode")) {
            return !keyword.isEmpty() && (keyword.equalsIgnoreCase(str(p, "upc")) || keyword.equalsIgnoreCase(str(p, "sku"))
                    || variant(p, keyword) != null);
        }
        if ((mode.equals("details") || !str(r, "entity_id").isEmpty()) && !str(r, "entity_id").equals(str(p, "productid"))) {
            return false;
        }
        String category = str(r, "cat_id");
        if (!category.isEmpty() && !p.getAsJsonArray("category_ids").contains(new JsonPrimitive(category))) {
            return false;
        }
        String text = (str(p, "name") + " " + str(p, "sku") + " " + str(p, "description")).toLowerCase(Locale.ROOT);
        if (!keyword.isEmpty() && !text.contains(keyword)) {
            return false;
        }
        for (JsonElement a : data.getAsJsonArray("attributes")) {
            String code = str(a.getAsJsonObject(), "code");
            String wanted = str(r, code).isEmpty() ? str(filter, code) : str(r, code);
            if (!wanted.isEmpty() && values(p, code).stream().noneMatch(Arrays.asList(wanted.split(","))::contains)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject productList(JsonObject r, String mode) {
        JsonElement parsedFilter = str(r, "filter").isEmpty() ? null : JsonParser.parseString(str(r, "filter"));
        JsonObject filter = parsedFilter != null && parsedFilter.isJsonObject() ? parsedFilter.getAsJsonObject() : new JsonObject();
        String user = str(r, "user_id").isEmpty() ? str(filter, "user_id") : str(r, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (matches(p, r, filter, mode)) {
                found.add(p);
            }
        }
        double min = found.stream().mapToDouble(p -> effective(listed(p))).min().orElse(0);
        double max = found.stream().mapToDouble(p -> effective(listed(p))).max().orElse(0);
        String[] range = str(r, "price").split("-");
        if (range.length == 2 && !range[0].isBlank() && !range[1].isBlank()) {
            double low = Double.parseDouble(range[0].trim()), high = Double.parseDouble(range[1].trim());
            found.removeIf(p -> effective(listed(p)) < low || effective(listed(p)) > high);
        }
        if (found.isEmpty()) {
            return reply("0", "No products found");
        }
        Comparator<JsonObject> order = null;
        switch (str(r, "sort_type")) {
            case "name_asc": order = Comparator.comparing(p -> str(p, "name")); break;
            case "name_desc": order = Comparator.comparing((JsonObject p) -> str(p, "name")).reversed(); break;
            case "price_asc": order = Comparator.comparingDouble(p -> effective(listed(p))); break;
            case "price_desc": order = Comparator.comparingDouble((JsonObject p) -> effective(listed(p))).reversed(); break;
            case "rating": order = Comparator.comparingDouble((JsonObject p) -> rating(p)).reversed(); break;
            default: break;
        }
        if (order != null) {
            found.sort(order);
        }
        int size = str(r, "page_size").matches("\\d+") && Integer.parseInt(str(r, "page_size")) > 0 ? Integer.parseInt(str(r, "page_size")) : 10;
        int page = str(r, "page_number").matches("\\d+") && Integer.parseInt(str(r, "page_number")) > 0 ? Integer.parseInt(str(r, "page_number")) : 1;
        JsonObject details = new JsonObject();
        details.addProperty("max_price", max);
        details.addProperty("min_price", min);
        details.addProperty("total_count", found.size());
        details.addProperty("page_count", String.valueOf((found.size() + size - 1) / size));
        details.addProperty("current_page", String.valueOf(page));
        details.add("sort_type", data.get("sort_types"));
        JsonArray filters = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("attributes")) {
            JsonObject attribute = a.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement o : attribute.getAsJsonArray("options")) {
                String id = str(o.getAsJsonObject(), "id");
                long count = found.stream().filter(p -> values(p, str(attribute, "code")).contains(id)).count();
                if (count > 0) {
                    JsonObject value = new JsonObject();
                    value.addProperty("option_id", id);
                    value.addProperty("option_name", str(o.getAsJsonObject(), "name"));
                    value.addProperty("product_count", count);
                    if (o.getAsJsonObject().has("color_code")) {
                        value.addProperty("color_code", str(o.getAsJsonObject(), "color_code"));
                    }
                    options.add(value);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("label", str(attribute, "label"));
            entry.addProperty("code", str(attribute, "code"));
            if (attribute.has("swatch")) {
                entry.addProperty("swatch", str(attribute, "swatch"));
            }
            entry.add("values", options);
            filters.add(entry);
        }
        details.add("attributes", filters);
        JsonArray items = new JsonArray();
        for (JsonObject p : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) {
            items.add(item(p, user));
        }
        details.add("item_list", items);
        JsonObject out = reply("1", found.size() + " products found");
        out.add("details", details);
        return out;
    }

    /** One entry of item_list, with every key ProductDetailServiceNew reads. */
    private JsonObject item(JsonObject p, String user) {
        JsonObject listed = listed(p);
        JsonObject o = new JsonObject();
        o.addProperty("productid", str(p, "productid"));
        o.addProperty("name", str(p, "name"));
        o.addProperty("sku", str(p, "sku"));
        o.addProperty("upc", str(p, "upc"));
        o.addProperty("typeid", str(p, "type"));
        o.addProperty("product_home_type", str(p, "type"));
        o.addProperty("product_detail_type", str(p, "type"));
        o.addProperty("product_pickuponly", "0");
        o.addProperty("pickup_cod", "0");
        o.addProperty("shortdescription", str(p, "description"));
        o.addProperty("image", image(p));
        o.addProperty("price", num(listed, "price"));
        o.addProperty("specialprice", num(listed, "specialprice"));
        o.addProperty("discount", discount(listed));
        o.addProperty("stock_status", stock(p) > 0 ? "1" : "0");
        o.addProperty("qty_increment", str(p, "qty_increment"));
        o.addProperty("minimum_quantity", str(p, "minimum_quantity"));
        o.addProperty("maximum_quantity", str(p, "maximum_quantity"));
        o.addProperty("average_rating", String.format(Locale.ROOT, "%.2f", rating(p)));
        o.addProperty("total_rating", String.valueOf(p.getAsJsonArray("ratings").size()));
        o.addProperty("is_in_wishlist", wishlist(user).contains(str(p, "productid")) ? "1" : "0");
        o.addProperty("expiration_date", str(p, "expiration_date"));
        o.addProperty("restock_date", str(p, "restock_date"));
        JsonObject productDetails = new JsonObject();
        productDetails.addProperty("description", str(p, "description"));
        productDetails.addProperty("upc", str(p, "upc"));
        productDetails.addProperty("available_stock", stock(p));
        productDetails.addProperty("image", image(p));
        o.add("product_details", productDetails);
        o.add("product_tags", p.get("tags"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (p.getAsJsonArray("category_ids").contains(c.getAsJsonObject().get("id"))) {
                categories.add(c);
            }
        }
        o.add("category", categories);
        JsonArray labels = new JsonArray();
        JsonObject labelOptions = new JsonObject();
        JsonArray packages = new JsonArray();
        if (p.has("variants")) {
            JsonObject attribute = attribute(str(p, "option_attribute"));
            JsonObject label = new JsonObject();
            label.addProperty("id", str(attribute, "id"));
            label.addProperty("title", str(attribute, "label"));
            label.addProperty("key", str(attribute, "code"));
            labels.add(label);
            JsonArray choices = new JsonArray();
            for (JsonElement v : p.getAsJsonArray("variants")) {
                JsonObject variant = v.getAsJsonObject();
                JsonObject choice = new JsonObject();
                choice.addProperty("id", str(variant, "option"));
                choice.addProperty("title", str(option(attribute, str(variant, "option")), "name"));
                choices.add(choice);
                packages.add(packageOf(p, variant, attribute));
            }
            labelOptions.add(str(attribute, "code"), choices);
        }
        o.add("attribute_label", labels);
        o.add("attribute_options", labelOptions);
        o.add("package_details", packages);
        return o;
    }

    private JsonObject packageOf(JsonObject p, JsonObject variant, JsonObject attribute) {
        JsonObject k = new JsonObject();
        String choice = str(option(attribute, str(variant, "option")), "name");
        k.addProperty("config_combination", str(attribute, "label") + ": " + choice);
        k.addProperty("purchasetypeid", str(variant, "child_id"));
        k.addProperty("uniqueid", str(variant, "child_id"));
        k.addProperty("child_id", str(variant, "child_id"));
        k.addProperty("config_attribute1", str(variant, "option"));
        k.addProperty("Color", str(attribute, "code").equals("color")
                ? str(variant, "option") : str(p.getAsJsonObject("attributes"), "color"));
        k.addProperty("sku", str(variant, "sku"));
        k.addProperty("price", num(variant, "price"));
        k.addProperty("specialprice", num(variant, "specialprice"));
        k.addProperty("discount", discount(variant));
        k.addProperty("group_price", "");
        k.addProperty("weight", str(variant, "weight"));
        k.addProperty("minimum_quantity", p.get("minimum_quantity").getAsInt());
        k.addProperty("qty_increment", p.get("qty_increment").getAsInt());
        k.addProperty("maximum_quantity", p.get("maximum_quantity").getAsInt());
        k.addProperty("stock_status", variant.get("stock").getAsInt() > 0 ? 1 : 0);
        k.addProperty("available_stock", variant.get("stock").getAsInt());
        JsonArray urls = new JsonArray();
        urls.add(image(p));
        k.add("imageurl", urls);
        return k;
    }

    // ---- cart ----

    private List<JsonObject> cart(String user) {
        return carts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** Adds qty of a product (a configurable one by its variant's SKU) to the user's cart; returns the row or an error reply. */
    private JsonObject addToCart(String user, JsonObject p, String sku, int qty) {
        if (p == null) {
            return reply("0", "Product not found");
        }
        JsonObject variant = variant(p, sku);
        if (p.has("variants") && variant == null) {
            return reply("0", "Please choose an option of " + str(p, "name"));
        }
        JsonObject priced = variant != null ? variant : p;
        String rowSku = str(priced, "sku");
        JsonObject row = cart(user).stream().filter(i -> str(i, "sku").equals(rowSku)).findFirst().orElse(null);
        int wanted = qty + (row == null ? 0 : row.get("qty").getAsInt());
        if (priced.get("stock").getAsInt() < wanted) {
            return reply("0", priced.get("stock").getAsInt() == 0 ? str(p, "name") + " is out of stock"
                    : "Sorry, only " + priced.get("stock").getAsInt() + " of " + str(p, "name") + " in stock");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("item_id", String.valueOf(nextItemId++));
            row.addProperty("productid", str(p, "productid"));
            row.addProperty("name", str(p, "name"));
            row.addProperty("sku", rowSku);
            row.addProperty("price", effective(priced));
            row.addProperty("image", image(p));
            cart(user).add(row);
        }
        row.addProperty("qty", wanted);
        row.addProperty("row_total", round(wanted * effective(priced)));
        return row;
    }

    private double total(String user) {
        return round(cart(user).stream().mapToDouble(i -> i.get("row_total").getAsDouble()).sum());
    }

    private JsonObject addCart(JsonObject r) {
        String user = str(r, "user_id");
        if (user.isEmpty() || !r.has("items") || r.getAsJsonArray("items").size() == 0) {
            return reply("0", "User id or items missing");
        }
        JsonObject out = reply("1", "Product added to cart");
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject row = addToCart(user, product(str(i, "productid"), str(i, "sku")), str(i, "sku"),
                    str(i, "qty").isEmpty() ? 1 : i.get("qty").getAsInt());
            if (row.has("status")) {
                return row;
            }
            out.addProperty("item_id", str(row, "item_id"));
        }
        out.addProperty("count", cart(user).size());
        out.addProperty("total", total(user));
        return out;
    }

    private JsonObject getCart(JsonObject r) {
        String user = str(r, "user_id");
        if (user.isEmpty()) {
            return reply("0", "User id is missing");
        }
        JsonObject out = reply("1", cart(user).isEmpty() ? "Your cart is empty" : cart(user).size() + " items in cart");
        JsonArray items = new JsonArray();
        cart(user).forEach(items::add);
        out.add("items", items);
        out.addProperty("count", cart(user).size());
        out.addProperty("total", total(user));
        return out;
    }

    private JsonObject deleteCart(JsonObject r) {
        String user = str(r, "user_id");
        boolean removed = cart(user).removeIf(i -> str(i, "item_id").equals(str(r, "itemid"))
                && (str(r, "productid").isEmpty() || str(i, "productid").equals(str(r, "productid"))));
        JsonObject out = removed ? reply("1", "Item removed from cart") : reply("0", "Item not found in cart");
        out.addProperty("count", cart(user).size());
        out.addProperty("total", total(user));
        return out;
    }

    // ---- wishlist ----

    private Set<String> wishlist(String user) {
        return wishlists.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }

    private JsonObject addWishlist(JsonObject r) {
        String user = str(r, "user_id");
        if (user.isEmpty() || !r.has("items") || r.getAsJsonArray("items").size() == 0) {
            return reply("0", "User id or items missing");
        }
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = product(str(i, "product_id").isEmpty() ? str(i, "productid") : str(i, "product_id"), str(i, "sku"));
            if (p == null) {
                return reply("0", "Product not found");
            }
            wishlist(user).add(str(p, "productid"));
        }
        JsonObject out = reply("1", "Product added to wishlist");
        out.addProperty("count", wishlist(user).size());
        return out;
    }

    private JsonObject deleteWishlist(JsonObject r) {
        String user = str(r, "user_id");
        JsonObject out = wishlist(user).remove(str(r, "productid"))
                ? reply("1", "Product removed from wishlist") : reply("0", "Product is not in the wishlist");
        out.addProperty("count", wishlist(user).size());
        return out;
    }

    // ---- home ----

    private JsonObject homeScreen(JsonObject r) {
        String user = str(r, "user_id");
        JsonObject out = reply("1", "Home screen");
        out.addProperty("cart_count", cart(user).size());
        out.addProperty("wishlist_count", wishlist(user).size());
        return out;
    }

    // ---- checkout page and inquiry form ----

    String checkoutPage(String user) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject i : cart(user)) {
            rows.append("<tr><td>").append(str(i, "name")).append(" (").append(str(i, "sku")).append(")</td><td>")
                    .append(str(i, "qty")).append("</td><td>").append(str(i, "row_total")).append("</td></tr>");
        }
        String u = URLEncoder.encode(user, StandardCharsets.UTF_8);
        return "<html><head><title>Checkout</title></head><body><h1>Checkout</h1><table>" + rows
                + "</table><p>Total: " + total(user) + "</p>"
                + "<p><a id=\"place\" href=\"/checkout/place?user_id=" + u + "\">Place order</a> "
                + "<a id=\"cancel\" href=\"/checkout/cancel?user_id=" + u + "\">Cancel</a></p></body></html>";
    }

    /** Places an order from the user's cart and empties it; the page body is the JSON result. */
    String placeOrder(String user) {
        if (cart(user).isEmpty()) {
            return pageResult("0", "Your cart is empty", null);
        }
        String orderNumber = String.valueOf(nextOrderNumber++);
        cart(user).clear();
        return pageResult("1", "Order placed", orderNumber);
    }

    /** {"status","msg","data":{"status","msg"[,"order_number"]}}: processHTML reads msg and status at the top, then data. */
    static String pageResult(String status, String msg, String orderNumber) {
        JsonObject inner = reply(status, msg);
        if (orderNumber != null) {
            inner.addProperty("order_number", orderNumber);
        }
        JsonObject out = reply(status, msg);
        out.add("data", inner);
        return out.toString();
    }
}
