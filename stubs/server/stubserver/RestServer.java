// Stand-in for the app's REST server, which can't be had here: a small JDK HttpServer on 127.0.0.1
// that answers every endpoint the app posts to from the company in stub-data.json and from what it
// was sent, kept in memory. Images are solid-colour PNGs made on request (/img/RRGGBB.png), or the
// same PNG in base64 where the app decodes base64.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class RestServer {
    /** The company, its branches and settings; tests may change it before the app asks. */
    public final JsonObject data;
    private final HttpServer http;
    /**
     * Parallel to bodies: entry i is the path of the i-th request, with its leading slash removed
     * and any trailing slash kept, and bodies holds that request's parsed fields; both change only
     * under this object's lock.
     */
    private final List<String> endpoints = new ArrayList<>();
    private final List<Map<String, String>> bodies = new ArrayList<>();
    /**
     * Filled by FirstLogin. It maps each DeviceID to the branch of the device password it logged
     * in with, so later GETDATA and UserLogin requests from that device resolve to the same
     * branch.
     */
    private final Map<String, Integer> deviceBranch = new HashMap<>();
    /**
     * Every complaint body received, in arrival order, each with an added ID field; complaintsOf
     * and SendComplaintsAuto/ read it back per branch.
     */
    private final List<Map<String, String>> complaints = new ArrayList<>();

    public RestServer(int port) throws IOException {
        // stub-data.json is read once from the classpath root. The parsed tree is the live data
        // every later answer reads, so changes made to it show on the next request.
        data = JsonParser.parseReader(new InputStreamReader(
                RestServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the
        // system. No executor is set, so the default one runs handlers on the thread start()
        // creates, one request at a time.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context for "/" sends every path to handle, which does its own routing.
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        // Reads the port from the bound socket, so a server created with port 0 reports the port
        // the system actually picked; imageUrl builds every image link from this.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        http.stop(0);
    }

    /** The bodies received at an endpoint ("AddRatings/", "GetShifts", ...), oldest first. */
    public synchronized List<Map<String, String>> received(String endpoint) {
        // Walks the two parallel lists together and keeps the bodies whose path equals endpoint
        // exactly, so "AddRatings/" and "AddRatings" never match each other; the maps returned are
        // the stored ones.
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < endpoints.size(); i++) {
            if (endpoints.get(i).equals(endpoint)) {
                out.add(bodies.get(i));
            }
        }
        return out;
    }

    /** The endpoints called, in order. */
    public synchronized List<String> calls() {
        // A copy, so callers can keep it while more requests arrive.
        return new ArrayList<>(endpoints);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Dropping the leading slash turns "/GetShifts" into "GetShifts", the key that answer
        // switches on.
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        // Image requests are logged with an empty body map so calls() still lists them in order,
        // but their body is never read and they never reach answer.
        if (path.startsWith("img/")) {
            synchronized (this) {
                endpoints.add(path);
                bodies.add(new HashMap<String, String>());
            }
            // Takes the six characters after "img/" as the hex colour: "img/00ff00.png" gives
            // "00ff00".
            out = png(path.substring(4, 10));
            type = "image/png";
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = parse(body);
            Object answer;
            // Logging and answering happen under one lock, so answer's calls to received() already
            // include this request, and callers of received() or calls() never see half an update.
            synchronized (this) {
                endpoints.add(path);
                bodies.add(p);
                answer = answer(path, p);
            }
            // answer returns null only for paths it does not know; those get 404, and a length of
            // -1 sends no body.
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // Plain strings (the phone number and the ...Auto/ summaries) go out as text;
            // everything else is a Gson tree serialised as JSON by toString.
            if (answer instanceof String) {
                type = "text/plain; charset=utf-8";
            }
            out = (answer instanceof String ? (String) answer : answer.toString()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is known up front, so the reply carries a fixed Content-Length.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A JSON object body (JsonObjectRequest) or form fields (StringRequest). */
    private static Map<String, String> parse(String body) {
        // Insertion order keeps the fields as sent; a repeated key keeps its last value.
        Map<String, String> p = new LinkedHashMap<>();
        // A body whose first non-blank character is "{" is read as JSON: each member's value
        // becomes its string form (numbers and booleans as their text), and JSON null stays null.
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                // The limit of 2 keeps any "=" inside the value, and a pair without "=" maps its
                // key to "": "a=1&b=x%3Dy&c" gives a="1", b="x=y", c="".
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return p;
    }

    private Object answer(String endpoint, Map<String, String> p) {
        // Any lang other than exactly "en", including none, selects the "ar" texts.
        String lang = "en".equals(p.get("lang")) ? "en" : "ar";
        switch (endpoint) {
            case "FirstLogin": {
                // The device is found by its password alone; an unknown password gets flag 105 and
                // records nothing.
                JsonObject device = find("devices", "Password", p.get("Password"));
                if (device == null) {
                    return flag("105");
                }
                // Remembering the branch here is what lets GETDATA for this DeviceID succeed
                // later; before a FirstLogin, GETDATA returns flag 105.
                deviceBranch.put(p.get("DeviceID"), device.get("BranchID").getAsInt());
                return login(device.get("BranchID").getAsInt());
            }
            case "UserLogin": {
                // TypeNo "1" finds a branch manager by password and logs into that manager's
                // branch. Any other TypeNo checks the single managerPassword and uses the branch
                // stored for DID, or the first branch when that device never did FirstLogin.
                if ("1".equals(p.get("TypeNo"))) {
                    JsonObject manager = find("branchManagers", "Password", p.get("Password"));
                    return manager == null ? flag("105") : login(manager.get("BranchID").getAsInt());
                }
                if (!data.get("managerPassword").getAsString().equals(p.get("Password"))) {
                    return flag("105");
                }
                return login(deviceBranch.getOrDefault(p.get("DID"), firstBranch()));
            }
            case "GETDATA":
                return deviceBranch.containsKey(p.get("DeviceID")) ? login(deviceBranch.get(p.get("DeviceID"))) : flag("105");
            // Always answers flag 100 and keeps nothing beyond the request log.
            case "SendDeviceID":
                return flag("100");
            case "GetImages": {
                JsonObject o = flag("100");
                JsonArray links = new JsonArray();
                // Each slider colour becomes an /img/ link on this server, served by handle's
                // image branch.
                for (JsonElement color : data.getAsJsonArray("slider")) {
                    links.add(imageUrl(color.getAsString()));
                }
                o.add("links", links);
                return o;
            }
            case "TestGiveMeAllRatingItems/":
                return ratingGroups();
            case "AddRatings/":
            case "AddQuestionnaire/": {
                JsonObject o = new JsonObject();
                o.addProperty("$id", "1");
                // The request is already logged, so the count includes it: the first AddRatings/
                // gets ID 1 and the second 2, counted apart from AddQuestionnaire/.
                o.addProperty("ID", received(endpoint).size());
                // Needs thanks.en and thanks.ar in the data; the same text answers both endpoints.
                o.addProperty("MessageText", data.getAsJsonObject("thanks").get(lang).getAsString());
                return o;
            }
            case "GiveMeAllQuestionnaireItems/":
                return questionnaire();
            case "SendPhoneNumber/": {
                JsonObject branch = find("branches", "BranchID", p.get("BranchID"));
                // Returned as a String, so it goes out as plain text; an unknown BranchID gives an
                // empty body with status 200.
                return branch == null ? "" : branch.get("Phone").getAsString();
            }
            case "GetBranches":
                return branches(p.get("MangerPassword"));
            case "GetComplaints":
                return complaintsOf(p.get("BranchID"));
            case "SendComplaints/": {
                // A copy of the fields, so the stored complaint is a separate map from the logged
                // request body.
                Map<String, String> c = new HashMap<>(p);
                // The ID is taken before adding: the first complaint gets 1000 and the next 1001,
                // across all branches.
                c.put("ID", String.valueOf(1000 + complaints.size()));
                complaints.add(c);
                JsonObject o = new JsonObject();
                o.addProperty("$id", "1");
                o.addProperty("Msg", data.getAsJsonObject("complaintThanks").get(lang).getAsString());
                o.addProperty("ComplaintNumber", c.get("ID"));
                return o;
            }
            case "GetShifts":
                // PageNumber counts from 1 and must be present and numeric.
                return shifts(Integer.parseInt(p.get("PageNumber")));
            case "GetAdministrations":
                return administrations(Integer.parseInt(p.get("PageNumber")));
            case "GetListOfInfo": {
                JsonObject o = flag("100");
                JsonArray fields = data.getAsJsonArray("infoFields");
                o.addProperty("Count", fields.size());
                o.add("ListInfo", fields);
                return o;
            }
            case "InsertInfo": {
                // The limit of -1 keeps trailing empty parts, so with three info fields "a-b-"
                // passes as three values while "a-b" fails; a missing Info also gets flag 105.
                if (p.get("Info") == null || p.get("Info").split("-", -1).length != data.getAsJsonArray("infoFields").size()) {
                    JsonObject o = flag("105");
                    o.addProperty("MessageText", "Info does not match the fields");
                    return o;
                }
                JsonObject o = flag("100");
                // Counts every InsertInfo logged so far, this one and failed ones included: the
                // first call gets ID 501.
                o.addProperty("ID", 500 + received(endpoint).size());
                return o;
            }
            case "GetReports":
                return ratingReport(p.get("BranchID"));
            case "GetQuestionnairesReport":
                return questionnaireReport();
            case "SendComplaintsAuto/":
                // Reports only a count; an unknown branch yields "0 complaints" because
                // complaintsOf still returns an empty list.
                return complaintsOf(p.get("BranchID")).getAsJsonArray("Complaints").size() + " complaints";
            case "SendReportsAuto/":
                // Counts the AddRatings/ bodies whose BranchID matches.
                return ratingsOf(p.get("BranchID")).size() + " ratings";
            default:
                return null;
        }
    }

    private int firstBranch() {
        // The first entry of branches is the fallback UserLogin uses when the DID has no recorded
        // branch.
        return data.getAsJsonArray("branches").get(0).getAsJsonObject().get("BranchID").getAsInt();
    }

    /**
     * Compares each entry's field as a string, so a numeric BranchID 2 matches "2"; returns the
     * first match, or null when none matches or value is null.
     */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Every flagged reply starts from this object; callers add their own fields to it.
     */
    private static JsonObject flag(String flag) {
        JsonObject o = new JsonObject();
        o.addProperty("$id", "1");
        o.addProperty("flag", flag);
        return o;
    }

    private JsonObject login(int branchId) {
        JsonObject branch = find("branches", "BranchID", String.valueOf(branchId));
        JsonObject company = data.getAsJsonObject("company");
        // Builds the shared login reply from the company, the chosen branch and the settings; logo
        // colours become /img/ links.
        JsonObject o = flag("100");
        o.addProperty("CompanyID", company.get("CompanyID").getAsInt());
        o.addProperty("CompanyName", company.get("CompanyName").getAsString());
        o.addProperty("CompanyLogoPath", imageUrl(company.get("Logo").getAsString()));
        o.addProperty("BranchID", branchId);
        o.addProperty("BranchName", branch.get("BranchName").getAsString());
        o.addProperty("PhoneNumber", branch.get("Phone").getAsString());
        o.addProperty("NewsText", branch.get("News").getAsString());
        // Each IsFound...ScreenImage flag starts as false.
        for (String screen : new String[]{"ChooeseLangScreenImage", "RatingScreenImage", "ThanksForRatingScreenImage",
                "AdministrationScreenImage", "EmployeesScreenImage", "ComplaintsScreenImage", "ThanksForComplaintsScreenImage", "InfoScreenImgae"}) {
            o.addProperty("IsFound" + screen, false);
        }
        // Settings are copied last, and JsonObject.add replaces an existing member, so a settings
        // entry with the same key overrides any field set above, such as one of those flags.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("settings").entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private JsonArray ratingGroups() {
        JsonArray groups = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("ratingGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject o = new JsonObject();
            // $id numbers the groups from 1.
            o.addProperty("$id", String.valueOf(groups.size() + 1));
            o.addProperty("GroupName", group.get("GroupName").getAsString());
            o.addProperty("Notes", group.get("Notes").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement i : group.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("ItemID", item.get("ItemID").getAsInt());
                r.addProperty("ItemName", item.get("ItemName").getAsString());
                // Item and sub-query images are sent as base64 PNG text rather than URLs.
                r.addProperty("ItemLogoPath", base64Png(item.get("Color").getAsString()));
                r.addProperty("GroupID", group.get("GroupID").getAsInt());
                // True whenever the item has a subQueries key, even an empty one;
                // lstSubQueryRating is always present, empty when there are none.
                r.addProperty("HasSubQuery", item.has("subQueries"));
                r.addProperty("HasNotes", false);
                JsonArray subs = new JsonArray();
                if (item.has("subQueries")) {
                    for (JsonElement s : item.getAsJsonArray("subQueries")) {
                        JsonObject sub = s.getAsJsonObject();
                        JsonObject q = new JsonObject();
                        q.addProperty("ID", sub.get("ID").getAsLong());
                        q.addProperty("QueryText", sub.get("QueryText").getAsString());
                        q.addProperty("QueryImage", base64Png(sub.get("Color").getAsString()));
                        subs.add(q);
                    }
                }
                r.add("lstSubQueryRating", subs);
                items.add(r);
            }
            o.add("lstRatings", items);
            groups.add(o);
        }
        return groups;
    }

    private JsonArray questionnaire() {
        JsonArray out = new JsonArray();
        // Without a questionnaire in the data the reply is still an array, holding one flag 105
        // object; otherwise it holds one flag 100 object.
        if (!data.has("questionnaire")) {
            out.add(flag("105"));
            return out;
        }
        JsonObject q = data.getAsJsonObject("questionnaire");
        JsonObject o = flag("100");
        o.addProperty("QID", q.get("QID").getAsInt());
        o.addProperty("QName", q.get("QName").getAsString());
        JsonArray questions = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("ItemID", question.get("ItemID").getAsInt());
            t.addProperty("ItemName", question.get("ItemName").getAsString());
            JsonArray chooses = new JsonArray();
            for (JsonElement c : question.getAsJsonArray("choices")) {
                JsonObject choice = c.getAsJsonObject();
                JsonObject ch = new JsonObject();
                ch.addProperty("ChooseID", choice.get("ChooseID").getAsInt());
                ch.addProperty("ChooseName", choice.get("ChooseName").getAsString());
                ch.addProperty("ImageBase", base64Png(choice.get("Color").getAsString()));
                chooses.add(ch);
            }
            t.add("tblChooses", chooses);
            questions.add(t);
        }
        o.add("tblQuestions", questions);
        out.add(o);
        return out;
    }

    private JsonArray branches(String password) {
        JsonArray out = new JsonArray();
        // A wrong or missing password gives an empty array rather than an error.
        if (!data.get("managerPassword").getAsString().equals(password)) {
            return out;
        }
        for (JsonElement e : data.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            // $id numbers the branches from 1 in data order.
            o.addProperty("$id", String.valueOf(out.size() + 1));
            o.addProperty("BranchID", b.get("BranchID").getAsInt());
            o.addProperty("BranchName", b.get("BranchName").getAsString());
            o.addProperty("LogoPath", imageUrl(b.get("Logo").getAsString()));
            out.add(o);
        }
        return out;
    }

    private JsonObject complaintsOf(String branchId) {
        // An unknown or null BranchID gives flag 105 with an empty Complaints array, so readers
        // can always take the array; past this check branchId is not null.
        if (find("branches", "BranchID", branchId) == null) {
            JsonObject o = flag("105");
            o.add("Complaints", new JsonArray());
            return o;
        }
        JsonObject o = flag("100");
        JsonArray list = new JsonArray();
        for (Map<String, String> c : complaints) {
            if (branchId.equals(c.get("BranchID"))) {
                JsonObject j = new JsonObject();
                // $id starts at 2 for the first complaint listed.
                j.addProperty("$id", String.valueOf(list.size() + 2));
                j.addProperty("ID", Long.parseLong(c.get("ID")));
                j.addProperty("BranchNumber", Integer.parseInt(branchId));
                j.addProperty("ComplaintText", c.get("ComplaintText"));
                j.addProperty("ComplaintStatue", c.get("ComplaintStatue"));
                j.addProperty("UserPhone", c.get("UserPhone"));
                // Time carries the Code field sent with the complaint.
                j.addProperty("Time", c.get("Code"));
                list.add(j);
            }
        }
        o.add("Complaints", list);
        return o;
    }

    /**
     * Pages start at 1. With 23 items and pageSize 10, page 3 covers indexes 20 to 22, giving
     * Count 3 and TotalCount 23; a page past the end gives an empty list.
     */
    private JsonObject page(String listKey, JsonArray all, int page, int pageSize) {
        JsonObject o = flag("100");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            items.add(all.get(i));
        }
        o.addProperty("TotalCount", all.size());
        o.addProperty("Count", items.size());
        o.add(listKey, items);
        return o;
    }

    private JsonObject shifts(int page) {
        JsonObject shift = data.getAsJsonObject("shift");
        JsonArray all = new JsonArray();
        for (JsonElement e : shift.getAsJsonArray("employees")) {
            JsonObject emp = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("EmpID", emp.get("EmpID").getAsInt());
            o.addProperty("EmpName", emp.get("EmpName").getAsString());
            o.addProperty("EmpPhoto", imageUrl(emp.get("Photo").getAsString()));
            all.add(o);
        }
        // The page size comes from the data, and ShiftID is added after paging.
        JsonObject o = page("lstEmployees", all, page, shift.get("pageSize").getAsInt());
        o.addProperty("ShiftID", shift.get("ShiftID").getAsInt());
        return o;
    }

    private JsonObject administrations(int page) {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("administrations")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("AdministrationID", a.get("AdministrationID").getAsInt());
            o.addProperty("AdministrationName", a.get("AdministrationName").getAsString());
            o.addProperty("AdministrationLogo", imageUrl(a.get("Logo").getAsString()));
            all.add(o);
        }
        // Administrations are paged 10 at a time.
        return page("lstAdministration", all, page, 10);
    }

    private List<Map<String, String>> ratingsOf(String branchId) {
        List<Map<String, String>> out = new ArrayList<>();
        // Ratings are not stored apart; they are the logged AddRatings/ bodies, filtered by their
        // BranchID field.
        for (Map<String, String> r : received("AddRatings/")) {
            if (String.valueOf(branchId).equals(r.get("BranchID"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** How often each id heads a record ("id&sub&text") of the "-"-joined ItemID fields given. */
    private static Map<String, Integer> countRecords(List<Map<String, String>> sent) {
        Map<String, Integer> counts = new HashMap<>();
        for (Map<String, String> s : sent) {
            for (String record : s.get("ItemID").split("-")) {
                // Only the part before the first "&" is counted, so "3&0&a-5&2&b-3&1&c" counts
                // item 3 twice and item 5 once.
                counts.merge(record.split("&")[0], 1, Integer::sum);
            }
        }
        return counts;
    }

    /**
     * Wraps the items in a one-element lst array whose entry carries the QID and QName.
     */
    private static JsonObject report(int qid, String qName, JsonArray items) {
        JsonObject lst = new JsonObject();
        lst.addProperty("QID", qid);
        lst.addProperty("QName", qName);
        lst.add("tblItems", items);
        JsonObject o = flag("100");
        JsonArray array = new JsonArray();
        array.add(lst);
        o.add("lst", array);
        return o;
    }

    private static JsonObject reportItem(int id, String name, JsonArray reviews) {
        // Total is the sum of the reviews' counts: reviews of 2, 0 and 1 give 3.
        int total = 0;
        for (JsonElement r : reviews) {
            total += r.getAsJsonObject().get("Count").getAsInt();
        }
        JsonObject item = new JsonObject();
        item.addProperty("ItemID", id);
        item.addProperty("ItemName", name);
        item.addProperty("Total", total);
        item.add("tblReviews", reviews);
        return item;
    }

    private static JsonObject review(int id, String name, Integer count) {
        JsonObject r = new JsonObject();
        r.addProperty("ID", id);
        r.addProperty("AnswerName", name);
        // An id with no record counts 0.
        r.addProperty("Count", count == null ? 0 : count);
        return r;
    }

    private JsonObject ratingReport(String branchId) {
        // An unknown branch gives a bare flag 105 without lst.
        if (find("branches", "BranchID", branchId) == null) {
            return flag("105");
        }
        // Only ratings sent for this branch are counted.
        Map<String, Integer> counts = countRecords(ratingsOf(branchId));
        JsonArray groups = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("ratingGroups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray reviews = new JsonArray();
            for (JsonElement i : group.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                // Counts are looked up by the item's ID as a string, the same form as the record
                // heads countRecords keys on.
                reviews.add(review(item.get("ItemID").getAsInt(), item.get("ItemName").getAsString(),
                        counts.get(item.get("ItemID").getAsString())));
            }
            // Each rating group becomes one report item whose reviews are its items, so the
            // group's Total is the sum of its items' counts.
            groups.add(reportItem(group.get("GroupID").getAsInt(), group.get("GroupName").getAsString(), reviews));
        }
        // Rating reports use QID 0 and the name "Ratings".
        return report(0, "Ratings", groups);
    }

    /** Counts the "ItemID&ChooseID" answers received per question and choice. */
    private JsonObject questionnaireReport() {
        JsonObject q = data.getAsJsonObject("questionnaire");
        Map<String, Integer> counts = new HashMap<>();
        // Unlike ratings, every AddQuestionnaire/ body is counted whatever its branch, and the
        // whole record is the key: "7&2-8&1" adds one each to "7&2" and "8&1".
        for (Map<String, String> s : received("AddQuestionnaire/")) {
            for (String record : s.get("ItemID").split("-")) {
                counts.merge(record, 1, Integer::sum);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonArray reviews = new JsonArray();
            for (JsonElement c : question.getAsJsonArray("choices")) {
                JsonObject choice = c.getAsJsonObject();
                reviews.add(review(choice.get("ChooseID").getAsInt(), choice.get("ChooseName").getAsString(),
                        counts.get(question.get("ItemID").getAsString() + "&" + choice.get("ChooseID").getAsString())));
            }
            items.add(reportItem(question.get("ItemID").getAsInt(), question.get("ItemName").getAsString(), reviews));
        }
        return report(q.get("QID").getAsInt(), q.get("QName").getAsString(), items);
    }

    private String imageUrl(String color) {
        // Links point back at this server's /img/ path on the bound port from url().
        return url() + "img/" + color + ".png";
    }

    public static String base64Png(String color) {
        return Base64.getEncoder().encodeToString(png(color));
    }

    private static byte[] png(String color) {
        // 48 by 48 pixels, every pixel the same colour.
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // The colour is read as six hex digits RRGGBB, so "ff8800" gives 0xFF8800; the image type
        // has no alpha.
        int rgb = Integer.parseInt(color, 16);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // An IOException is rethrown as IllegalStateException, which png's callers do not
            // catch.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java stubserver.RestServer [port]. */
    public static void main(String[] args) throws IOException {
        // The first argument, if any, is the port, else 8080; the server has already started when
        // the URL is printed.
        RestServer server = new RestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in REST server at " + server.url());
    }
}
