package com.m039.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the content server: the data it serves, read from the JSON files in data/
 * (init, authors, sources, sections, contents, covers, ads, pages), and the pages it builds from
 * the contents that a request selects. Keys starting with "_" are the stand-in's own (the section
 * a content belongs to, whether a source is social) and are never sent; "{base}" in any string
 * becomes the server's "http://host/api".
 */
public class ContentData {

    static final ObjectMapper JSON = new ObjectMapper();

    /** Content type names by id, as KContentType knows them; "status" marks is_status items. */
    static final Map<String, String> TYPE_NAMES = Map.of("1", "video", "2", "image", "3", "text");

    final File dir;
    final ObjectNode init;
    final List<ObjectNode> authors, sources, sections, contents, covers, ads, adProviders;
    final List<List<ObjectNode>> layouts = new ArrayList<>();
    final ObjectNode adFrame;
    final int pagesPerRequest, adEvery, pinSetSize;

    final Map<String, ObjectNode> contentById = new LinkedHashMap<>();
    final Map<String, ObjectNode> authorById = new HashMap<>();
    final Map<String, ObjectNode> sourceById = new HashMap<>();
    final Map<String, ObjectNode> sectionById = new HashMap<>();
    /** Per content id: its section, the section's ancestors, their resource ids and its source id. */
    final Map<String, Set<String>> tags = new HashMap<>();

    public ContentData(File dir) throws IOException {
        this.dir = dir;
        init = read("init.json");
        authors = list(read("authors.json"), "authors");
        sources = list(read("sources.json"), "sources");
        sections = list(read("sections.json"), "sections");
        contents = list(read("contents.json"), "content");
        covers = list(read("covers.json"), "content");
        ObjectNode adsFile = read("ads.json");
        ads = list(adsFile, "ads");
        adProviders = list(adsFile, "ads_providers");
        ObjectNode pages = read("pages.json");
        for (JsonNode layout : pages.get("layouts")) {
            List<ObjectNode> frames = new ArrayList<>();
            layout.forEach(f -> frames.add((ObjectNode) f));
            layouts.add(frames);
        }
        adFrame = (ObjectNode) pages.get("ad_frame");
        pagesPerRequest = pages.path("pages_per_request").asInt(3);
        adEvery = pages.path("ad_every").asInt(3);
        pinSetSize = pages.path("pin_set_size").asInt(20);

        // newest first, the order in which pages are built
        contents.sort(Comparator.comparingLong((ObjectNode c) -> c.path("timestamp").asLong()).reversed());
        authors.forEach(a -> authorById.put(a.get("id").asText(), a));
        sources.forEach(s -> sourceById.put(s.get("id").asText(), s));
        sections.forEach(s -> sectionById.put(s.get("id").asText(), s));
        for (ObjectNode c : contents) {
            String id = c.get("id").asText();
            contentById.put(id, c);
            Set<String> t = new HashSet<>();
            t.add(c.path("source_id").asText());
            ObjectNode section = sectionById.get(c.path("_section").asText());
            while (section != null) {
                t.add(section.get("id").asText());
                String resourceId = section.path("resource_id").asText();
                if (!resourceId.isEmpty()) {
                    t.add(resourceId);
                }
                section = sectionById.get(section.path("parent_id").asText());
            }
            tags.put(id, t);
        }
    }

    ObjectNode read(String name) throws IOException {
        return (ObjectNode) JSON.readTree(new File(dir, name));
    }

    static List<ObjectNode> list(ObjectNode file, String key) {
        List<ObjectNode> out = new ArrayList<>();
        file.path(key).forEach(n -> out.add((ObjectNode) n));
        return out;
    }

    /** A copy of a data node as the client gets it: "_" keys dropped, "{base}" filled in. */
    static JsonNode publish(JsonNode node, String base) {
        if (node.isObject()) {
            ObjectNode out = JSON.createObjectNode();
            for (Map.Entry<String, JsonNode> e : node.properties()) {
                if (!e.getKey().startsWith("_")) {
                    out.set(e.getKey(), publish(e.getValue(), base));
                }
            }
            return out;
        } else if (node.isArray()) {
            ArrayNode out = JSON.createArrayNode();
            node.forEach(n -> out.add(publish(n, base)));
            return out;
        } else if (node.isTextual() && node.asText().contains("{base}")) {
            return new TextNode(node.asText().replace("{base}", base));
        }
        return node;
    }

    static ArrayNode publishAll(Collection<? extends JsonNode> nodes, String base) {
        ArrayNode out = JSON.createArrayNode();
        nodes.forEach(n -> out.add(publish(n, base)));
        return out;
    }

    String typeName(ObjectNode content) {
        return content.path("is_status").asInt() == 1 ? "status" : TYPE_NAMES.get(content.path("type_id").asText());
    }

    /**
     * The contents a content request selects: "social" keeps social sources only; sections (ids,
     * resource ids or source ids, any level of the tree) and types (ids or names; unknown ones such
     * as "near" are ignored) narrow it when given; a timestamp keeps older items only.
     */
    List<ObjectNode> select(String kind, Collection<String> sectionIds, Collection<String> types, long olderThan) {
        Set<String> wanted = new HashSet<>();
        for (String t : types) {
            String name = t.toLowerCase(Locale.ENGLISH);
            name = TYPE_NAMES.getOrDefault(name, name.equals("photo") ? "image" : name);
            if (TYPE_NAMES.containsValue(name) || name.equals("status")) {
                wanted.add(name);
            }
        }
        Set<String> inSections = new HashSet<>(sectionIds);
        inSections.remove("root");
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode c : contents) {
            String id = c.get("id").asText();
            if ("social".equals(kind) && !sourceById.getOrDefault(c.path("source_id").asText(),
                    JSON.createObjectNode()).path("_social").asBoolean()) {
                continue;
            }
            if (!inSections.isEmpty() && inSections.stream().noneMatch(tags.get(id)::contains)) {
                continue;
            }
            if (!wanted.isEmpty() && !wanted.contains(typeName(c))) {
                continue;
            }
            if (olderThan > 0 && c.path("timestamp").asLong() >= olderThan) {
                continue;
            }
            out.add(c);
        }
        return out;
    }

    /** Contents whose words hold every word of the query (title, texts, section, author, source, tags). */
    List<ObjectNode> search(String query) {
        String[] words = query.toLowerCase(Locale.ENGLISH).trim().split("\\s+");
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode c : contents) {
            StringBuilder text = new StringBuilder();
            for (String key : new String[] {"title", "subtitle", "preview", "body", "section_name", "category_name"}) {
                text.append(c.path(key).asText().replaceAll("<[^>]*>", " ")).append(' ');
            }
            text.append(authorById.getOrDefault(c.path("author_id").asText(), JSON.createObjectNode()).path("name").asText()).append(' ');
            text.append(sourceById.getOrDefault(c.path("source_id").asText(), JSON.createObjectNode()).path("name").asText()).append(' ');
            text.append(String.join(" ", tags.get(c.get("id").asText())));
            String haystack = text.toString().toLowerCase(Locale.ENGLISH);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Lays the contents out on pages, newest first, the layouts taken in turn (the last page gets
     * a layout with as many frames as contents are left), with a one-frame ad page after every
     * adEvery content pages when ads are wanted. Each page is {"frames":[...]} and each frame
     * carries the id of a content or an ad. An ad takes the time of the content it follows (the
     * client bounds and orders its stored pages by their items' times).
     */
    List<ObjectNode> pages(List<ObjectNode> items, boolean withAds) {
        List<ObjectNode> pages = new ArrayList<>();
        int i = 0, layout = 0, contentPages = 0, ad = 0;
        while (i < items.size()) {
            List<ObjectNode> frames = layouts.get(layout++ % layouts.size());
            int left = items.size() - i;
            if (frames.size() > left) {
                frames = layouts.stream().filter(l -> l.size() == left).findFirst()
                        .orElse(layouts.stream().min(Comparator.comparingInt(List::size)).get());
            }
            ArrayNode out = JSON.createArrayNode();
            for (ObjectNode frame : frames) {
                if (i < items.size()) {
                    out.add(frame.deepCopy().put("id", items.get(i++).get("id").asText()));
                }
            }
            pages.add(page(out));
            if (withAds && !ads.isEmpty() && ++contentPages % adEvery == 0) {
                String adId = ads.get(ad++ % ads.size()).get("id").asText();
                long time = items.get(i - 1).path("timestamp").asLong();
                pages.add(page(JSON.createArrayNode().add(adFrame.deepCopy().put("id", adId).put("_timestamp", time))));
            }
        }
        return pages;
    }

    static ObjectNode page(ArrayNode frames) {
        ObjectNode page = JSON.createObjectNode();
        page.set("frames", frames);
        return page;
    }

    /**
     * The data of a content or search reply for pages [from, from + count): the contents and ads
     * those pages show, all authors and sources, and the ad providers when ads were asked for.
     */
    ObjectNode contentReply(List<ObjectNode> allPages, int from, int count, boolean withAds, String base) {
        List<ObjectNode> slice = allPages.subList(Math.min(from, allPages.size()), Math.min(from + count, allPages.size()));
        // the ids the pages show, with an ad's time at its place
        Map<String, Long> ids = new LinkedHashMap<>();
        slice.forEach(p -> p.get("frames").forEach(f -> ids.put(f.get("id").asText(), f.path("_timestamp").asLong())));
        List<ObjectNode> shown = new ArrayList<>(), shownAds = new ArrayList<>();
        for (String id : ids.keySet()) {
            if (contentById.containsKey(id)) {
                shown.add(contentById.get(id));
            }
        }
        ads.stream().filter(a -> ids.containsKey(a.get("id").asText()))
                .forEach(a -> shownAds.add(a.deepCopy().put("timestamp", ids.get(a.get("id").asText()))));
        ObjectNode data = JSON.createObjectNode();
        data.set("content", publishAll(shown, base));
        data.set("authors", publishAll(authors, base));
        data.set("sources", publishAll(sources, base));
        data.set("pages", publishAll(slice, base));
        if (withAds) {
            data.set("ads", publishAll(shownAds, base));
            data.set("ads_providers", publishAll(adProviders, base));
        }
        return data;
    }

    /** {content, authors, sources} for the given content ids, with the authors and sources they name. */
    ObjectNode itemsReply(Collection<String> contentIds, String base) {
        List<ObjectNode> shown = new ArrayList<>();
        Set<ObjectNode> shownAuthors = new LinkedHashSet<>(), shownSources = new LinkedHashSet<>();
        for (String id : contentIds) {
            ObjectNode c = contentById.get(id);
            if (c != null) {
                shown.add(c);
                shownAuthors.add(authorById.get(c.path("author_id").asText()));
                shownSources.add(sourceById.get(c.path("source_id").asText()));
            }
        }
        shownAuthors.remove(null);
        shownSources.remove(null);
        ObjectNode data = JSON.createObjectNode();
        data.set("content", publishAll(shown, base));
        data.set("authors", publishAll(shownAuthors, base));
        data.set("sources", publishAll(shownSources, base));
        return data;
    }
}
