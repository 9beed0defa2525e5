/*
 * handle() serves /android/busVersionInfo from the version record and /api/staff/<name> through a
 * switch on name, returning null for any other path or name and turning a Failure from need() or
 * byId() into a coded reply. reset() reseeds from data.json, dating entries from today, drawing a
 * 64-pixel placeholder PNG per named picture and copying app.apk under two names. Sales are
 * records dated in a period (week, quarter, year, last month, else this month) at merchants or by
 * users carrying the staff member's emid, totalled by coupon price. Lists come in pages of 15;
 * reviews read 0 approved, 1 rejected, 2 pending.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: its data and endpoints. The data (offices, staff, merchants with
 * their three reviews, users, consumption records, the version record) is seeded from data.json,
 * where a date is a number of days from today or "lastmonth:D" (day D of last month); every answer
 * is computed from it. Replies carry code 200 when done, 204 for "no QR code yet", and 400 (missing
 * parameter), 401 (wrong password) or 404 (unknown id) with a message for the user.
 */
public final class Api {

    private static final int PAGE_SIZE = 15;
    private static final int PENDING = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Path files;
    private JSONObject data;
    private int serial;

    Api(Path files) throws IOException {
        this.files = files;
        reset();
    }

    /** Reseeds the data and the files from data.json, dropping every change made since. */
    public synchronized void reset() throws IOException {
        try (InputStream in = Api.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (String kind : new String[]{"staff", "users", "merchants"}) {
            list(kind).forEach(e -> e.put("createDate", TIME.format(when(e.get("createDate")))));
        }
        list("records").forEach(r -> r.put("time", TIME.format(when(r.get("time")))));
        for (JSONObject s : list("staff")) {
            placeholder("employee", s.getString("photo"));
        }
        for (JSONObject u : list("users")) {
            placeholder("user", u.getString("photo"));
        }
        for (JSONObject m : list("merchants")) {
            placeholder("business", m.getString("logo"));
            for (List<String> names : pictures(m).values()) {
                names.forEach(name -> placeholder("business", name));
            }
            JSONObject apti = m.getJSONObject("apti");
            for (String key : new String[]{"idCardFrontImg", "idCardReverseImg", "businessLicenseImg", "securityCertificateImg", "sanitationImg"}) {
                placeholder("business", apti.getString(key));
            }
            apti.getJSONArray("img3").toJavaList(String.class).forEach(name -> placeholder("business", name));
        }
        Path apk = files.resolve("android/employee");
        Files.createDirectories(apk);
        for (String name : new String[]{"app.apk", "优惠家顾问端.apk"}) {
            try (InputStream in = Api.class.getResourceAsStream("app.apk")) {
                Files.copy(in, apk.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The version record (versionCode, updateMessage, forceUpgrade, stopUpgrade), changeable in place. */
    public synchronized JSONObject version() {
        return data.getJSONObject("version");
    }

    synchronized JSONObject handle(String path, Map<String, String> p, Map<String, byte[]> uploads, String host) throws IOException {
        try {
            if (path.equals("/android/busVersionInfo")) {
                return ok(version());
            }
            if (!path.startsWith("/api/staff/")) {
                return null;
            }
            return staff(path.substring("/api/staff/".length()), p, uploads, host);
        } catch (Failure f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    private JSONObject staff(String name, Map<String, String> p, Map<String, byte[]> uploads, String host) throws IOException {
        switch (name) {
            case "loginAction": {
                String userName = need(p, "userName");
                JSONObject s = find("staff", m -> userName.equals(m.getString("no")) || userName.equals(m.getString("loginName")));
                if (s == null || !need(p, "passWord").equals(s.getString("password"))) {
                    throw new Failure(401, "工号或密码错误");
                }
                return ok(member(s));
            }
            case "getSysUser":
                return ok(member(byId("staff", need(p, "emid"))));
            case "changePassword": {
                JSONObject s = byId("staff", need(p, "emid"));
                if (!need(p, "oldPassword").equals(s.getString("password"))) {
                    throw new Failure(401, "旧密码错误");
                }
                s.put("password", need(p, "newPassword"));
                return ok(null);
            }
            case "updateLoginName":
                byId("staff", need(p, "emid")).put("loginName", need(p, "loginName"));
                return ok(null);
            case "updatePhoto": {
                JSONObject s = byId("staff", need(p, "emid"));
                byte[] photo = uploads.get("fileName");
                if (photo == null) {
                    throw new Failure(400, "缺少参数fileName");
                }
                String file = s.getString("id") + "_" + (++serial) + ".jpg";
                Files.write(folder("employee").resolve(file), photo);
                s.put("photo", file);
                return ok(file);
            }
            case "reBusinessPath":
            case "reUserPath": {
                String qrcode = byId("staff", need(p, "sysUserId")).getString(name.equals("reUserPath") ? "userQrcode" : "businessQrcode");
                return qrcode == null ? reply(204, "暂无二维码", null) : ok(fileUrl(host, "qrcode/" + qrcode));
            }
            case "generateBusinessQrcode":
            case "generateUserQrcode":
                return ok(fileUrl(host, "qrcode/" + qrcode(byId("staff", need(p, "sysUserId")), name.equals("generateUserQrcode") ? "user" : "business")));
            case "useBuyhistorys": {
                String emid = need(p, "emId");
                List<JSONObject> users = list("users").stream()
                        .filter(u -> emid.equals(u.getString("emid")) && !records(r -> r.getString("userId").equals(u.getString("id"))).isEmpty())
                        .map(u -> obj("userid", u.get("id"), "nickname", u.get("nickname"), "phone", u.get("phone")))
                        .collect(Collectors.toList());
                JSONObject reply = ok(null);
                reply.put("count", String.valueOf(users.size()));
                reply.put("useBuyhistoryList", page(users, p));
                return reply;
            }
            case "useBuyhistoryOne": {
                String userId = byId("users", need(p, "userId")).getString("id");
                List<JSONObject> rows = records(r -> r.getString("userId").equals(userId)).stream().map(r -> {
                    JSONObject m = byId("merchants", r.getString("businessId"));
                    return obj("businessname", m.get("name"), "busPhone", m.get("phone"), "couponType", r.get("couponType"),
                            "couponPrice", r.get("couponPrice"), "createdate", r.get("time"));
                }).collect(Collectors.toList());
                JSONObject reply = ok(null);
                reply.put("pageUtil", page(rows, p));
                return reply;
            }
            case "useusehistorys": {
                String bsid = byId("merchants", need(p, "bsid")).getString("id");
                return ok(page(records(r -> r.getString("businessId").equals(bsid)).stream().map(r -> {
                    JSONObject u = byId("users", r.getString("userId"));
                    return obj("username", u.get("name"), "userphone", u.get("phone"), "couponType", r.get("couponType"),
                            "couponPrice", r.get("couponPrice"), "createdate", r.get("time"));
                }).collect(Collectors.toList()), p));
            }
            case "busBuyhistorys": {
                String emid = need(p, "emId");
                return ok(page(list("merchants").stream()
                        .filter(m -> emid.equals(m.getString("emid")) && !records(r -> r.getString("businessId").equals(m.getString("id"))).isEmpty())
                        .map(m -> obj("sysid", m.get("id"), "businessname", m.get("name"), "businessadd", m.get("address")))
                        .collect(Collectors.toList()), p));
            }
            case "performance": {
                String emid = byId("staff", need(p, "emId")).getString("id");
                String date = p.get("date");
                List<JSONObject> bus = sales(emid, "bus", date);
                List<JSONObject> user = sales(emid, "user", date);
                return ok(obj("bscount", count("merchants", emid, date), "uscount", count("users", emid, date),
                        "bsmakecount", bus.size(), "usmakecount", user.size(), "bsordersum", sum(bus), "ordersum", sum(user),
                        "achievement", sum(bus) + sum(user), "completeach", bus.size() + user.size()));
            }
            case "bsPerformanceDetails":
            case "performanceDetails": {
                boolean merchants = name.equals("bsPerformanceDetails");
                String emid = byId("staff", need(p, "emid")).getString("id");
                String date = p.get("date");
                List<JSONObject> rows = list(merchants ? "merchants" : "users").stream()
                        .filter(e -> emid.equals(e.getString("emid")) && inPeriod(e, "createDate", date))
                        .map(e -> merchants ? obj("businessname", e.get("name"), "realname", e.get("contact"), "createdate", e.get("createDate"))
                                : obj("nickname", e.get("nickname"), "phone", e.get("phone"), "createdate", e.get("createDate")))
                        .collect(Collectors.toList());
                JSONObject reply = ok(page(rows, p));
                reply.put("usCount", String.valueOf(rows.size()));
                return reply;
            }
            case "aptiWait":
                return ok(page(pending("aptiAudit").stream().map(m -> {
                    JSONObject apti = m.getJSONObject("apti");
                    return obj("sysid", m.get("id"), "businessname", m.get("name"), "realname", apti.get("realname"), "sex", apti.get("sex"),
                            "idCard", apti.get("idCard"), "nativePlace", apti.get("nativePlace"));
                }).collect(Collectors.toList()), p));
            case "aptiDetail": {
                JSONObject m = byId("merchants", need(p, "busid"));
                JSONObject business = (JSONObject) m.getJSONObject("apti").clone();
                business.remove("img3");
                business.put("businessname", m.get("name"));
                JSONObject reply = ok(null);
                reply.put("business", business);
                reply.put("img3", m.getJSONObject("apti").getJSONArray("img3").stream().map(img -> obj("img1", img)).collect(Collectors.toList()));
                return reply;
            }
            case "bsAuditWait":
                return ok(page(pending("pictureAudit").stream().map(m -> merchant(m, m.getIntValue("pictureAudit"))).collect(Collectors.toList()), p));
            case "bsAuditDetail": {
                JSONObject reply = ok(null);
                int count = 0;
                for (Map.Entry<String, List<String>> group : pictures(byId("merchants", need(p, "bsid"))).entrySet()) {
                    reply.put(group.getKey(), group.getValue().stream().map(img -> obj("img", img)).collect(Collectors.toList()));
                    count += group.getValue().size();
                }
                reply.put("count", String.valueOf(count));
                return reply;
            }
            case "perWait":
                return ok(page(pending("shopAudit").stream().map(m -> obj("id", m.getIntValue("id"), "busId", m.get("id"), "busName", m.get("name"),
                        "linkman", m.get("contact"), "linkphone", m.get("phone"), "logo", m.get("logo"), "busAdd", m.get("address")))
                        .collect(Collectors.toList()), p));
            case "aptiAudit":
            case "audit":
            case "perAudit":
                return decide(name.equals("aptiAudit") ? "aptiAudit" : name.equals("audit") ? "pictureAudit" : "shopAudit", p);
            case "team/teamList":
            case "team/teamListUser":
            case "team/performanceSum": {
                String date = p.get("date");
                String side = name.equals("team/teamList") ? "bus" : name.equals("team/teamListUser") ? "user" : "all";
                List<JSONObject> offices = list("offices").stream()
                        .map(o -> obj("officeId", o.get("id"), "officeName", o.get("name"), "performance", performance(staffOf(o.getString("id")), side, date)))
                        .collect(Collectors.toList());
                return ok(obj("performance", offices.stream().mapToDouble(o -> o.getDoubleValue("performance")).sum(), "list", page(offices, p)));
            }
            case "team/teamInfoBus":
            case "team/teamInfoUser": {
                String date = p.get("date");
                String side = name.equals("team/teamInfoBus") ? "bus" : "user";
                List<JSONObject> members = staffOf(byId("offices", need(p, "officeId")).getString("id")).stream()
                        .map(s -> obj("emid", s.get("id"), "name", s.get("name"), "photo", s.get("photo"), "performance", performance(List.of(s), side, date)))
                        .collect(Collectors.toList());
                return ok(obj("performance", members.stream().mapToDouble(m -> m.getDoubleValue("performance")).sum(), "list", page(members, p)));
            }
            case "team/subPerformance": {
                List<JSONObject> members = staffOf(byId("offices", need(p, "officeId")).getString("id"));
                double bus = performance(members, "bus", p.get("date"));
                double user = performance(members, "user", p.get("date"));
                return obj("code", 200, "msg", "成功", "sum", bus + user, "busPerformance", bus, "userPerformance", user);
            }
            case "team/emBusPerformance":
            case "team/emUserPerformance": {
                boolean merchants = name.equals("team/emBusPerformance");
                JSONObject s = byId("staff", need(p, "emid"));
                String date = p.get("date");
                List<JSONObject> rows = list(merchants ? "merchants" : "users").stream()
                        .filter(e -> s.getString("id").equals(e.getString("emid")))
                        .map(e -> merchants ? merchant(e, audit(e)) : obj("sysid", e.get("id"), "photo", e.get("photo"), "name", e.get("name"),
                                "nickname", e.get("nickname"), "phone", e.get("phone"), "createdate", e.get("createDate"), "address", e.get("address")))
                        .collect(Collectors.toList());
                LocalDate[] period = period(date);
                return ok(obj("photo", s.get("photo"), "name", s.get("name"), "position", s.get("position"), "no", s.get("no"), "phone", s.get("phone"),
                        "date", DAY.format(period[0]) + " 至 " + DAY.format(period[1].minusDays(1)), "busCount", rows.size(),
                        "performance", performance(List.of(s), merchants ? "bus" : "user", date), "list", page(rows, p)));
            }
            default:
                return null;
        }
    }

    private JSONObject decide(String review, Map<String, String> p) {
        String emid = byId("staff", need(p, "emid")).getString("id");
        JSONObject m = byId("merchants", need(p, "bsid"));
        int audit = Integer.parseInt(need(p, "audit"));
        String message = p.get("auditMessage");
        if (audit == 1 && (message == null || message.isEmpty())) {
            throw new Failure(400, "缺少参数auditMessage");
        }
        m.put(review, audit);
        m.put(review + "Message", message);
        m.put(review + "By", emid);
        return ok(null);
    }

    private JSONObject member(JSONObject s) {
        JSONObject member = (JSONObject) s.clone();
        member.remove("password");
        return member;
    }

    private JSONObject merchant(JSONObject m, int audit) {
        return obj("sysid", m.get("id"), "businessname", m.get("name"), "businessadd", m.get("address"), "realname", m.get("contact"),
                "phone", m.get("phone"), "logo", m.get("logo"), "createdate", m.get("createDate"), "audit", audit);
    }

    /** 0 when all three reviews are approved, 1 when one is rejected, else pending. */
    private int audit(JSONObject m) {
        int[] reviews = {m.getIntValue("pictureAudit"), m.getIntValue("shopAudit"), m.getIntValue("aptiAudit")};
        boolean rejected = false;
        boolean approved = true;
        for (int review : reviews) {
            rejected |= review == 1;
            approved &= review == 0;
        }
        return approved ? 0 : rejected ? 1 : PENDING;
    }

    private List<JSONObject> pending(String review) {
        return list("merchants").stream().filter(m -> m.getIntValue(review) == PENDING).collect(Collectors.toList());
    }

    private static Map<String, List<String>> pictures(JSONObject m) {
        JSONObject pictures = m.getJSONObject("pictures");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String key : new String[]{"aver", "envir", "menu", "menuprice"}) {
            groups.put(key, pictures.getJSONArray(key).toJavaList(String.class));
        }
        return groups;
    }

    private List<JSONObject> staffOf(String officeId) {
        return list("staff").stream().filter(s -> officeId.equals(s.getString("officeId"))).collect(Collectors.toList());
    }

    /** Sum of the coupon prices in the period at the members' merchants ("bus"), by their users ("user"), or both. */
    private double performance(List<JSONObject> members, String side, String date) {
        double total = 0;
        for (JSONObject s : members) {
            String emid = s.getString("id");
            if (!side.equals("user")) {
                total += sum(sales(emid, "bus", date));
            }
            if (!side.equals("bus")) {
                total += sum(sales(emid, "user", date));
            }
        }
        return total;
    }

    /** The member's records in the period: at the merchants ("bus") or by the users ("user") they invited. */
    private List<JSONObject> sales(String emid, String side, String date) {
        return records(r -> inPeriod(r, "time", date) && emid.equals(side.equals("bus")
                ? byId("merchants", r.getString("businessId")).getString("emid")
                : byId("users", r.getString("userId")).getString("emid")));
    }

    private int count(String kind, String emid, String date) {
        return (int) list(kind).stream().filter(e -> emid.equals(e.getString("emid")) && inPeriod(e, "createDate", date)).count();
    }

    private static double sum(List<JSONObject> records) {
        return records.stream().mapToDouble(r -> r.getDoubleValue("couponPrice")).sum();
    }

    /** The records that match, newest first. */
    private List<JSONObject> records(Predicate<JSONObject> filter) {
        return list("records").stream().filter(filter)
                .sorted(Comparator.comparing((JSONObject r) -> r.getString("time")).reversed()).collect(Collectors.toList());
    }

    private List<JSONObject> list(String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (Object e : data.getJSONArray(kind)) {
            list.add((JSONObject) e);
        }
        return list;
    }

    private JSONObject find(String kind, Predicate<JSONObject> filter) {
        return list(kind).stream().filter(filter).findFirst().orElse(null);
    }

    private JSONObject byId(String kind, String id) {
        JSONObject e = find(kind, m -> id.equals(m.getString("id")));
        if (e == null) {
            throw new Failure(404, "id 不存在: " + id);
        }
        return e;
    }

    /** A date of the seed: days from today (at 09:00), or "lastmonth:D". */
    private static LocalDateTime when(Object spec) {
        LocalDate today = LocalDate.now();
        if (spec instanceof String && ((String) spec).startsWith("lastmonth:")) {
            return today.withDayOfMonth(1).minusMonths(1).withDayOfMonth(Integer.parseInt(((String) spec).substring(10))).atTime(9, 0);
        }
        return today.plusDays(((Number) spec).longValue()).atTime(9, 0);
    }

    private static boolean inPeriod(JSONObject e, String key, String date) {
        LocalDate day = LocalDateTime.parse(e.getString(key), TIME).toLocalDate();
        LocalDate[] period = period(date);
        return !day.isBefore(period[0]) && day.isBefore(period[1]);
    }

    /** From the first day of the period up to (not including) the second; unknown periods are month. */
    private static LocalDate[] period(String date) {
        LocalDate today = LocalDate.now();
        LocalDate end = today.plusDays(1);
        switch (String.valueOf(date)) {
            case "week":
                return new LocalDate[]{today.with(DayOfWeek.MONDAY), end};
            case "quarter":
                return new LocalDate[]{today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1), end};
            case "year":
                return new LocalDate[]{today.withDayOfYear(1), end};
            case "lastmonth":
                return new LocalDate[]{today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1)};
            default:
                return new LocalDate[]{today.withDayOfMonth(1), end};
        }
    }

    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> p) {
        int page = p.containsKey("currentPage") ? Integer.parseInt(p.get("currentPage")) : 1;
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private String qrcode(JSONObject s, String kind) throws IOException {
        String file = kind + "_" + s.getString("id") + "_" + (++serial) + ".png";
        String invitation = "neibu://invite?type=" + kind + "&emid=" + s.getString("id") + "&no=" + s.getString("no") + "&serial=" + serial;
        try {
            MatrixToImageWriter.writeToPath(new QRCodeWriter().encode(invitation, BarcodeFormat.QR_CODE, 300, 300), "PNG", folder("qrcode").resolve(file));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        s.put(kind + "Qrcode", file);
        return file;
    }

    /** A solid square of a colour taken from the name. */
    private void placeholder(String folder, String name) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ImageIO.write(image, "png", folder(folder).resolve(name).toFile());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Path folder(String name) throws IOException {
        return Files.createDirectories(files.resolve(name));
    }

    private static String fileUrl(String host, String path) {
        return "http://" + host + ":" + Backend.FILE_PORT + "/FTP/" + path;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty() || value.equals("null")) {
            throw new Failure(400, "缺少参数" + key);
        }
        return value;
    }

    private static JSONObject ok(Object data) {
        return reply(200, "成功", data);
    }

    private static JSONObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
