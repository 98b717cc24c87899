// Stand-in for the app's content catalogue behind the REST API, which can't be had here: read from catalogue.json.
package com.pelviza.digimovieplex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalogue {
    final JsonObject root;
    private final String base;
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> songs = new LinkedHashMap<>();

    Catalogue(String base) {
        this.base = base;
        try (Reader r = new InputStreamReader(Catalogue.class.getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json not found on the classpath", e);
        }
        for (JsonObject v : list("videos")) videos.put(num(v, "id"), v);
        for (JsonObject c : list("categories")) categories.put(str(c, "slug"), c);
        for (JsonObject a : list("albums")) for (JsonObject s : objs(a.getAsJsonArray("songs"))) {
            s.addProperty("album", num(a, "id"));
            songs.put(num(s, "id"), s);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> list(String key) { return objs(root.getAsJsonArray(key)); }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (str(o, field).equalsIgnoreCase(value)) return o;
        return null;
    }

    JsonObject config() { return root.getAsJsonObject("config"); }
    JsonObject video(int id) { return videos.get(id); }

    JsonObject videoBySlug(String slug) {
        for (JsonObject v : videos.values()) if (str(v, "slug").equals(slug)) return v;
        return null;
    }

    JsonObject category(String slug) { return categories.get(slug); }
    JsonObject categoryOf(JsonObject video) { return categories.get(str(video, "category")); }
    boolean isSeries(JsonObject category) { return num(category, "video_type") == 1; }
    boolean hasMedia(int id) { return videos.containsKey(id) || find("upcoming", "id", String.valueOf(id)) != null; }

    int duration(int id) {
        JsonObject v = videos.get(id);
        return v == null ? 8 : Math.max(4, num(v, "duration"));
    }

    JsonObject song(int id) { return songs.get(id); }
    String img(String kind, Object id, String variant) { return base + "img/" + kind + "-" + id + "-" + variant + ".png"; }
    String trailerUrl(int id) { return base + "media/trailer/" + id + "/index.m3u8"; }
    String videoUrl(int id) { return base + "media/video/" + id + "/index.m3u8"; }
    String songUrl(int id) { return base + "media/song/" + id + ".wav"; }
    String share(String slug) { return str(config(), "share_base") + slug; }

    List<JsonObject> episodes(JsonObject category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : objs(category.getAsJsonArray("seasons")))
            for (JsonElement e : s.getAsJsonArray("episodes")) out.add(videos.get(e.getAsInt()));
        return out;
    }

    List<Map<String, Object>> genresOf(JsonObject o) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray("genres");
        if (a != null) for (JsonElement e : a) out.add(m("name", str(find("genres", "slug", e.getAsString()), "title"), "slug", e.getAsString()));
        return out;
    }

    private boolean hasGenre(JsonObject o, String slug) {
        JsonArray a = o.getAsJsonArray("genres");
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(slug)) return true;
        return false;
    }

    List<Map<String, Object>> artistsOf(JsonArray ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids != null) for (JsonElement e : ids) out.add(artist(find("artists", "id", e.getAsString())));
        return out;
    }

    Map<String, Object> artist(JsonObject a) {
        int id = num(a, "id");
        return m("id", id, "name", str(a, "name"), "slug", str(a, "slug"), "type", num(a, "type"),
                "image", img("artist", id, "s"), "horizontal_image", img("artist", id, "h"), "updated_at", "2024-01-01 00:00:00");
    }

    Map<String, Object> genreItem(JsonObject g) {
        return m("id", num(g, "id"), "title", str(g, "title"), "slug", str(g, "slug"), "image", img("genre", str(g, "slug"), "h"));
    }

    Map<String, Object> item(String ref) {
        String key = ref.substring(2);
        if (ref.startsWith("c:")) {
            JsonObject c = category(key);
            int id = num(c, "id");
            return m("id", id, "type", isSeries(c) ? 1 : 2, "slug", key, "category_slug", key, "language_code", str(c, "language_code"),
                    "vertical_image", img("series", id, "v"), "horizontal_image", img("series", id, "h"), "title", str(c, "name"));
        }
        if (ref.startsWith("a:")) return albumItem(find("albums", "id", key));
        JsonObject v = video(Integer.parseInt(key));
        int id = num(v, "id");
        return m("id", id, "type", isSeries(categoryOf(v)) ? 1 : 2, "slug", str(v, "slug"), "category_slug", str(v, "category"),
                "language_code", str(v, "language_code"), "vertical_image", img("video", id, "v"), "horizontal_image", img("video", id, "h"),
                "title", str(v, "title"));
    }

    Map<String, Object> albumItem(JsonObject a) {
        int id = num(a, "id");
        return m("id", id, "type", 3, "slug", str(a, "slug"), "name", str(a, "name"), "name_bng", str(a, "name"),
                "vertical_image", img("album", id, "s"), "horizontal_image", img("album", id, "h"), "language_code", "");
    }

    private Map<String, Object> banner(String ref) {
        Map<String, Object> it = item(ref);
        int id = (Integer) it.get("id");
        boolean album = ref.startsWith("a:");
        int media = ref.startsWith("c:") ? num(episodes(category(ref.substring(2))).get(0), "id") : id;
        return m("id", id, "type", it.get("type"), "slug", it.get("slug"), "category_slug", it.getOrDefault("category_slug", ""),
                "language_code", it.get("language_code"), "image", it.get("horizontal_image"),
                "video", album ? "" : trailerUrl(media), "trailer_id", album ? "" : String.valueOf(media));
    }

    private Map<String, Object> row(int id, String title, Object... kv) {
        Map<String, Object> row = m("id", id, "title", title, "items", null, "genres", null, "top_banner", null, "albums", null,
                "category_id", null, "collection_id", null, "design_type", null, "continue_watching", null);
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }

    Map<String, Object> feed(String name, List<String> favourites) {
        JsonObject f = root.getAsJsonObject("feeds").getAsJsonObject(name);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement e : f.getAsJsonArray("banners")) banners.add(banner(e.getAsString()));
        rows.add(row(0, "", "top_banner", banners));
        if (favourites != null) rows.add(row(950, "Continue Watching", "continue_watching", new ArrayList<>()));
        if (favourites != null && !favourites.isEmpty()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String ref : favourites) items.add(item(ref));
            rows.add(row(900, "My List", "items", items, "design_type", 2));
        }
        for (JsonObject r : objs(f.getAsJsonArray("rows"))) {
            if (r.has("collection")) {
                JsonObject c = find("collections", "id", str(r, "collection"));
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement e : c.getAsJsonArray("items")) items.add(item(e.getAsString()));
                rows.add(row(num(c, "id"), str(c, "title"), "items", items, "collection_id", num(c, "id"), "design_type", num(r, "design")));
            } else if (r.has("genres")) {
                List<Map<String, Object>> gs = new ArrayList<>();
                for (JsonObject g : list("genres")) gs.add(genreItem(g));
                rows.add(row(800, str(r, "genres"), "genres", gs));
            } else if (r.has("albums")) {
                List<Map<String, Object>> albums = new ArrayList<>();
                for (JsonElement e : r.getAsJsonArray("albums")) albums.add(albumItem(find("albums", "id", e.getAsString())));
                rows.add(row(700, str(r, "title"), "albums", albums, "items", albums, "design_type", num(r, "design")));
            }
        }
        return m("success", true, "data", rows);
    }

    Map<String, Object> collection(int id) {
        JsonObject c = find("collections", "id", String.valueOf(id));
        if (c == null) return m("sucess", false, "success", false, "data", null, "message", "Collection not found");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) items.add(item(e.getAsString()));
        return m("sucess", true, "success", true, "title", str(c, "title"), "data", items);
    }

    Map<String, Object> genre(String slug) {
        JsonObject g = find("genres", "slug", slug);
        if (g == null) return m("success", false, "data", null, "message", "Genre not found");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject c : categories.values()) if (isSeries(c) && hasGenre(c, slug)) items.add(item("c:" + str(c, "slug")));
        for (JsonObject v : videos.values()) if (!isSeries(categoryOf(v)) && hasGenre(v, slug)) items.add(item("v:" + num(v, "id")));
        for (Map<String, Object> it : items) it.put("video_category_id", num(category((String) it.get("category_slug")), "id"));
        return m("success", true, "title", str(g, "title"), "data", items);
    }

    Map<String, Object> genres() {
        List<Map<String, Object>> gs = new ArrayList<>();
        for (JsonObject g : list("genres")) gs.add(genreItem(g));
        return m("success", true, "data", m("genres", gs));
    }

    private Map<String, Object> videoFields(JsonObject v) {
        int id = num(v, "id");
        JsonObject c = categoryOf(v);
        return m("id", id, "title", str(v, "title"), "slug", str(v, "slug"), "category", str(c, "name"), "category_slug", str(v, "category"),
                "language_code", str(v, "language_code"), "description", str(v, "description"),
                "year_of_production", str(v, "year_of_production"), "parental_rating", str(v, "parental_rating"),
                "director", str(v, "director"), "primary_language", str(v, "primary_language"),
                "genres", genresOf(v), "artists", artistsOf(v.getAsJsonArray("artists")),
                "vertical_image", img("video", id, "v"), "horizontal_image", img("video", id, "h"),
                "trailer", trailerUrl(id), "trailer_image", img("trailer", id, "h"), "share_url", share(str(v, "slug")),
                "season", str(v, "season"), "episode", str(v, "episode"), "subscription", true,
                "brightcove_id", "bc-" + id, "brightcove_video", "bc-" + id, "brightcove_trailer", "bct-" + id,
                "brightcove_trailer_id", "bct-" + id);
    }

    Map<String, Object> videoDetails(JsonObject v, boolean favourite) {
        Map<String, Object> d = videoFields(v);
        d.put("is_favourite", favourite);
        List<Map<String, Object>> related = new ArrayList<>();
        for (JsonObject o : videos.values()) {
            if (o != v && !isSeries(categoryOf(o)) && related.size() < 6 && sharesGenre(o, v)) {
                Map<String, Object> it = item("v:" + num(o, "id"));
                it.put("type", String.valueOf(it.get("type")));
                related.add(it);
            }
        }
        d.put("related", related);
        return m("success", true, "error", "", "data", d);
    }

    private boolean sharesGenre(JsonObject a, JsonObject b) {
        for (JsonElement e : a.getAsJsonArray("genres")) if (hasGenre(b, e.getAsString())) return true;
        return false;
    }

    Map<String, Object> videoCategory(JsonObject c, boolean favourite) {
        int id = num(c, "id");
        boolean series = isSeries(c);
        List<JsonObject> eps = series ? episodes(c) : new ArrayList<>();
        if (!series) for (JsonObject v : videos.values()) if (str(v, "category").equals(str(c, "slug"))) eps.add(v);
        Map<String, Object> top = eps.isEmpty() ? null : videoFields(eps.get(0));
        if (top != null && series) {
            top.putAll(m("title", str(c, "name"), "description", str(c, "description"), "director", str(c, "director"),
                    "genres", genresOf(c), "artists", artistsOf(c.getAsJsonArray("artists")), "share_url", share(str(c, "slug")),
                    "vertical_image", img("series", id, "v"), "horizontal_image", img("series", id, "h"),
                    "parental_rating", str(c, "parental_rating"), "primary_language", str(c, "primary_language"),
                    "year_of_production", str(c, "year_of_production")));
        }
        if (top != null) top.put("is_favourite", favourite);
        List<Map<String, Object>> seasons = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject v : eps) all.add(videoFields(v));
        if (series) for (JsonObject s : objs(c.getAsJsonArray("seasons"))) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("episodes")) list.add(videoFields(videos.get(e.getAsInt())));
            seasons.add(m("id", num(s, "id"), "name", str(s, "name"), "videos", list));
        }
        return m("success", true, "data", m("id", id, "name", str(c, "name"), "slug", str(c, "slug"),
                "description", str(c, "description"), "long_description", str(c, "description"), "season", series,
                "vertical_image", img("series", id, "v"), "horizontal_image", img("series", id, "h"),
                "top_video", top, "season_videos", series ? seasons : null, "videos", all));
    }

    Map<String, Object> search(String key) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        Predicate<String> hit = s -> !k.isEmpty() && s.toLowerCase(Locale.ROOT).contains(k);
        List<Map<String, Object>> vs = new ArrayList<>(), albums = new ArrayList<>(), ss = new ArrayList<>(), as = new ArrayList<>(), gs = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            JsonObject c = categoryOf(v);
            if (hit.test(str(v, "title")) || (isSeries(c) && hit.test(str(c, "name")))) {
                Map<String, Object> it = videoFields(v);
                it.put("video_category_id", num(c, "id"));
                it.put("video_category", m("id", num(c, "id"), "slug", str(c, "slug"), "name", str(c, "name"),
                        "video_type", String.valueOf(num(c, "video_type")), "type", num(c, "video_type"),
                        "vertical_image", img("series", num(c, "id"), "v"), "horizontal_image", img("series", num(c, "id"), "h")));
                vs.add(it);
            }
        }
        for (JsonObject a : list("albums")) if (hit.test(str(a, "name"))) albums.add(albumItem(a));
        for (JsonObject s : songs.values()) if (hit.test(str(s, "title"))) ss.add(songItem(s));
        for (JsonObject a : list("artists")) if (hit.test(str(a, "name"))) as.add(artist(a));
        for (JsonObject g : list("genres")) if (hit.test(str(g, "title"))) gs.add(genreItem(g));
        return m("success", true, "videos", vs, "albums", albums, "songs", ss, "artists", as, "genres", m("genres", gs));
    }

    Map<String, Object> songItem(JsonObject s) {
        int id = num(s, "id");
        List<Map<String, Object>> sa = new ArrayList<>();
        JsonArray ids = s.getAsJsonArray("artists");
        for (Map<String, Object> a : artistsOf(ids)) sa.add(m("id", id * 10 + sa.size(), "song_id", id, "artist_id", a.get("id"), "artist", a));
        String slug = str(s, "title").toLowerCase(Locale.ROOT).replace(' ', '-');
        return m("id", id, "title", str(s, "title"), "title_bengali", str(s, "title"), "slug", slug, "file", songUrl(id),
                "music", songUrl(id), "audio_album_id", num(s, "album"), "og_image", img("song", id, "s"),
                "tv_image", img("song", id, "h"), "vertical_image", img("song", id, "s"), "tv_background", img("song", id, "h"),
                "points", 0, "lyrics", "", "sharelink", share(slug), "created_at", "2024-01-01 00:00:00",
                "updated_at", "2024-01-01 00:00:00", "song_artists", sa);
    }

    Map<String, Object> album(int id) {
        JsonObject a = find("albums", "id", String.valueOf(id));
        if (a == null) return m("success", false, "data", null, "message", "Album not found");
        Map<String, Object> d = albumItem(a);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject s : objs(a.getAsJsonArray("songs"))) list.add(songItem(songs.get(num(s, "id"))));
        List<Map<String, Object>> artists = new ArrayList<>();
        for (Map<String, Object> ar : artistsOf(a.getAsJsonArray("artists"))) artists.add(m("id", artists.size() + 1, "audio_album_id", id, "artist_id", ar.get("id"), "artist", ar));
        d.putAll(m("songs", list, "song_count", list.size(), "album_artists", artists, "published_date", str(a, "published_date"),
                "share_url", share(str(a, "slug")), "og_image", d.get("vertical_image"), "tv_image", d.get("horizontal_image"),
                "similars", new ArrayList<>(), "audio_tags", new ArrayList<>(), "audio_album_zones", new ArrayList<>()));
        return m("success", true, "data", d);
    }

    Map<String, Object> artistDetails(int id) {
        JsonObject a = find("artists", "id", String.valueOf(id));
        if (a == null) return m("success", false, "data", null, "message", "Artist not found");
        Map<String, Object> d = artist(a);
        List<Map<String, Object>> va = new ArrayList<>(), sa = new ArrayList<>(), aa = new ArrayList<>();
        for (JsonObject v : videos.values()) if (contains(v.getAsJsonArray("artists"), id)) {
            int vid = num(v, "id");
            va.add(m("id", va.size() + 1, "video_id", vid, "artist_id", id, "role", "Actor", "image_app", img("video", vid, "v"),
                    "image_website", img("video", vid, "h"), "video", m("id", vid, "vertical_image", img("video", vid, "v"))));
        }
        for (JsonObject s : songs.values()) if (contains(s.getAsJsonArray("artists"), id)) sa.add(m("song_id", num(s, "id"), "artist_id", id));
        for (JsonObject al : list("albums")) if (contains(al.getAsJsonArray("artists"), id)) aa.add(m("audio_album_id", num(al, "id"), "artist_id", id));
        d.putAll(m("videos", va.size(), "albums", aa.size(), "tracks", sa.size(), "followers", 0, "share_url", share(str(a, "slug")),
                "video_artists", va, "song_artists", sa, "album_artist", aa));
        return m("success", true, "data", d);
    }

    private static boolean contains(JsonArray a, int id) {
        if (a != null) for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }

    Map<String, Object> upcoming() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject u : list("upcoming")) {
            int id = num(u, "id");
            out.add(m("id", id, "title", str(u, "title"), "description", str(u, "description"), "type", num(u, "type"),
                    "language_code", str(u, "language_code"), "parental_rating", str(u, "parental_rating"),
                    "image", img("upcoming", id, "h"), "trailer", trailerUrl(id)));
        }
        return m("success", true, "data", out);
    }

    Map<String, Object> play(JsonObject v, Map<String, String> policy, int maxDevices) {
        int id = num(v, "id");
        JsonObject c = categoryOf(v);
        int next = 0, prev = 0;
        if (isSeries(c)) {
            List<JsonObject> eps = episodes(c);
            int i = eps.indexOf(v);
            if (i > 0) prev = num(eps.get(i - 1), "id");
            if (i < eps.size() - 1) next = num(eps.get(i + 1), "id");
        }
        List<Map<String, Object>> artists = new ArrayList<>();
        for (Map<String, Object> a : artistsOf(v.getAsJsonArray("artists"))) artists.add(m("id", a.get("id"), "name", a.get("name"), "image", a.get("image")));
        int showNextIn = next > 0 ? Math.max(1, duration(id) - 4) : 0;
        return m("id", id, "title", str(v, "title"), "video_url", videoUrl(id), "video", videoUrl(id), "trailer", trailerUrl(id),
                "vertical_image", img("video", id, "v"), "policy", policy, "max_devices", maxDevices,
                "next_video_id", next, "previous_video_id", prev, "show_next_in", next > 0 ? String.valueOf(showNextIn) : "",
                "show_next_in_min", next > 0 ? String.valueOf(showNextIn / 60) : "", "show_next_in_sec", next > 0 ? String.valueOf(showNextIn % 60) : "",
                "skip_start", str(v, "skip_start"), "skip_duration", str(v, "skip_duration"), "season", str(v, "season"),
                "episode", str(v, "episode"), "share_url", share(str(v, "slug")), "brightcove_video", "bc-" + id,
                "brightcove_trailer", "bct-" + id, "artists", artists, "subscription", true, "token_valid", true);
    }

    boolean knownRef(String ref) {
        if (ref.startsWith("v:")) return video(ApiServer.parseInt(ref.substring(2))) != null;
        return ref.startsWith("c:") && category(ref.substring(2)) != null;
    }
}
