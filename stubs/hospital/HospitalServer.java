/*
 * A stand-in for the hospital's server, which can't be had; written for this project.
 * It keeps a small hospital in memory (seeded in code below) and answers the app's
 * POST /<apiCode> calls from that data, plus GET /hospital with an HTML page.
 */
package hospital;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class HospitalServer {

    static final String AES_KEY = "pinghuzhongyi#16";

    private static final String[] DEPT_KEYS = {"dept_id", "dept_name", "describe", "dept_addr"};
    private static final String[] SCHEDULE_KEYS = {"id", "dept_name", "doctor_name", "register_type_name",
            "fee", "order_date", "period"};
    private static final String[] REG_KEYS = {"id", "reg_id", "dept_name", "doct_name", "date", "time", "reg_no",
            "id_card", "treatment_card", "name", "phone", "fee", "order_password", "status", "pre_date", "week_day"};
    private static final String[] CARD_KEYS = {"name", "id_card", "treate_card", "phone", "address"};
    private static final String[] USER_KEYS = {"name", "treate_card", "id_card", "sex", "address"};

    public String latestVersionName = "1.0";
    public int latestVersionCode = 1;

    private final HttpServer http;
    private final ExecutorService executor;

    private final Map<String, Object> hospital = map("name", "平湖市中医院", "address", "浙江省平湖市",
            "phone", "0573-85000000", "intro", "集医疗、预防、保健、康复于一体的中医医院。");
    public final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<Map<String, Object>> depts = new ArrayList<>();
    private final List<Map<String, Object>> doctors = new ArrayList<>();
    private final List<Map<String, Object>> schedules = new ArrayList<>();
    private final List<Map<String, Object>> registrations = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> assays = new ArrayList<>();
    private final List<Map<String, Object>> exams = new ArrayList<>();
    private final Map<String, Object> patient = map("phone", "13800000000", "name", "张三",
            "id_card", "33010219800101123X", "sex", "1", "address", "浙江省平湖市当湖街道", "treate_card", "000123456");
    private String password = "123456";
    private final Set<String> tokens = new HashSet<>();
    private int nextRegId = 1;
    private int nextCardId = 1;

    private HospitalServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        seed();
    }

    public static HospitalServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hospital-server");
            t.setDaemon(true);
            return t;
        });
        HospitalServer server = new HospitalServer(http, executor);
        http.setExecutor(executor);
        http.createContext("/", server::handle);
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        HospitalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Hospital server stand-in at " + server.url());
        System.out.println("Patient account: 13800000000 / 123456");
        Thread.currentThread().join();
    }

    // ---- seed ----

    private void seed() {
        String[] titles = {"平湖市中医院欢迎您", "预约挂号 足不出户", "报告查询 一键可得"};
        for (int i = 0; i < titles.length; i++) {
            banners.add(map("id", i + 1, "title", titles[i], "image", "banner" + (i + 1) + ".png"));
        }
        String[][] names = {
                {"内科", "外科", "儿科", "妇科", "针灸科", "推拿科", "骨伤科", "眼科", "皮肤科", "口腔科", "耳鼻喉科", "肛肠科"},
                {"名中医专家门诊", "中医内科专家门诊", "针灸推拿专家门诊"},
                {"特需内科", "特需妇科", "膏方门诊"}};
        String[] types = {"普通门诊", "专家门诊", "特需门诊"};
        String[] fees = {"12.00", "25.00", "50.00"};
        String[] surnames = {"王", "李", "陈", "刘", "杨", "黄", "赵", "周", "吴", "徐",
                "孙", "朱", "马", "胡", "郭", "林", "何", "高", "罗", "郑"};
        String[] givens = {"建国", "秀英", "志强", "丽华", "文杰", "海燕", "国平", "晓明"};
        int n = 0;
        for (int kind = 0; kind < names.length; kind++) {
            for (String name : names[kind]) {
                n++;
                String deptId = String.format("D%02d", n);
                Map<String, Object> dept = map("dept_id", deptId, "dept_name", name,
                        "describe", name + "，中西医结合诊治本科常见病、多发病。",
                        "dept_addr", "门诊楼" + (n % 4 + 1) + "楼" + (100 + n) + "室", "kind", kind);
                depts.add(dept);
                if (kind == 0) {
                    for (int d = 0; d < (n % 2 == 1 ? 3 : 2); d++) {
                        int code = doctors.size() + 1;
                        Map<String, Object> doctor = map("dept_code", deptId, "dept_name", name,
                                "doctor_code", String.format("DR%03d", code),
                                "doctor_name", surnames[code % 20] + givens[code % 8]);
                        doctors.add(doctor);
                        addSchedules(dept, doctor, types[0], fees[0]);
                    }
                } else {
                    addSchedules(dept, null, types[kind], fees[kind]);
                }
            }
        }

        addCard("张三", "33010219800101123X", "000123456", "13800000000", "平湖市");
        addCard("李四", "330102198512034564", "000654321", "13900000000", "平湖市");

        book(schedules.get(0), "1", null, "13800000000", "33010219800101123X", "000123456", "张三");
        book(schedules.get(4), "2", null, "13900000000", "330102198512034564", "000654321", "李四")
                .put("status", "已取消");

        Map<String, Object> blood = assay("A20261220001", "血常规", "000123456", "张三", "33010219800101123X",
                "D01", "内科", "静脉血", "2026-12-20 08:10", "王建国", "李秀英", "2026-12-20 09:30");
        addItem(blood, "白细胞计数", "10^9/L", "11.2", "3.5", "9.5", null);
        addItem(blood, "红细胞计数", "10^12/L", "4.6", "4.3", "5.8", null);
        addItem(blood, "血红蛋白", "g/L", "118", "130", "175", null);
        addItem(blood, "血小板计数", "10^9/L", "210", "125", "350", null);
        Map<String, Object> urine = assay("A20261221002", "尿常规", "000123456", "张三", "33010219800101123X",
                "D01", "内科", "尿液", "2026-12-21 08:30", "陈志强", "", "");
        addItem(urine, "尿蛋白", "", "阴性", "", "", "阴");
        addItem(urine, "尿隐血", "", "阳性(+)", "", "", "阳");
        addItem(urine, "尿比重", "", "1.020", "1.003", "1.030", null);
        addItem(urine, "酸碱度", "", "6.0", "4.5", "8.0", null);
        Map<String, Object> sugar = assay("A20261222003", "血糖", "000654321", "李四", "330102198512034564",
                "D04", "妇科", "静脉血", "2026-12-22 07:50", "刘丽华", "杨文杰", "2026-12-22 10:00");
        addItem(sugar, "空腹血糖", "mmol/L", "6.5", "3.9", "6.1", null);

        exams.add(map("item_id", "E20261218001", "entry_date", "2026-12-18", "patient_name", "张三",
                "item_name", "胸部正位片", "entry_name", "放射科", "doctor_name", "刘丽华",
                "result", "两肺纹理清晰，心影大小正常。", "conclusion", "胸部未见明显异常。",
                "findings", "两肺野清晰，未见实质性病变；双侧肋膈角锐利。",
                "treate_card", "000123456", "id_card", "33010219800101123X"));
        exams.add(map("item_id", "E20261219002", "entry_date", "2026-12-19", "patient_name", "张三",
                "item_name", "腹部彩超", "entry_name", "超声科", "doctor_name", "黄海燕",
                "result", "肝脏形态大小正常，回声稍增强。", "conclusion", "轻度脂肪肝。",
                "findings", "肝脏包膜光整，实质回声细密增强；胆、胰、脾、双肾未见明显异常。",
                "treate_card", "000123456", "id_card", "33010219800101123X"));
    }

    private void addSchedules(Map<String, Object> dept, Map<String, Object> doctor, String type, String fee) {
        LocalDate first = LocalDate.of(2027, 1, 5);
        for (int i = 0; i < 3; i++) {
            int id = schedules.size() + 1;
            schedules.add(map("id", id, "dept_name", dept.get("dept_name"),
                    "doctor_name", doctor == null ? "" : doctor.get("doctor_name"),
                    "register_type_name", type, "fee", fee,
                    "order_date", first.plusDays((id + i) % 7).toString(), "period", i % 2 == 0 ? "上午" : "下午",
                    "dept_id", dept.get("dept_id"), "doctor_code", doctor == null ? "" : doctor.get("doctor_code")));
        }
    }

    private Map<String, Object> addCard(String name, String idCard, String treateCard, String phone, String address) {
        Map<String, Object> card = map("id", nextCardId++, "name", name, "id_card", idCard,
                "treate_card", treateCard, "phone", phone, "address", address);
        cards.add(card);
        return card;
    }

    private Map<String, Object> assay(String no, String name, String card, String patientName, String idCard,
            String deptId, String deptName, String sample, String sendTime, String sendName,
            String entryName, String entryTime) {
        Map<String, Object> a = map("assay_no", no, "assay_name", name, "dept_id", deptId, "dept_name", deptName,
                "sample", sample, "sample_type", sample, "send_time", sendTime, "send_name", sendName,
                "doctor_name", sendName, "entry_name", entryName, "entry_time", entryTime,
                "audit_name", "郑国平", "audit_time", sendTime.substring(0, 10) + " 11:00",
                "treate_card", card, "patient_name", patientName, "id_card", idCard, "items", new ArrayList<>());
        assays.add(a);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static void addItem(Map<String, Object> assay, String name, String unit, String result,
            String low, String high, String flag) {
        ((List<Object>) assay.get("items")).add(map("item_name", name, "unit", unit, "result", result,
                "range_low", low, "range_high", high, "flag", flag));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/hospital")) {
                send(ex, "text/html; charset=utf-8", hospitalPage());
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> params = parseForm(new String(ex.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8));
                Map<String, Object> answer;
                try {
                    answer = map("code", 0, "msg", "", "data", call(path.substring(1), params));
                } catch (ApiError e) {
                    answer = map("code", e.code, "msg", e.getMessage(), "data", map());
                } catch (RuntimeException e) {
                    answer = map("code", 1, "msg", "参数错误", "data", map());
                }
                send(ex, "application/json; charset=utf-8", Json.write(answer));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private String hospitalPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + hospital.get("name") + "</title></head>"
                + "<body><h1>" + hospital.get("name") + "</h1><p>" + hospital.get("intro") + "</p>"
                + "<p>地址：" + hospital.get("address") + "</p><p>电话：" + hospital.get("phone") + "</p>"
                + "<p>科室：" + depts.size() + " 个，医生：" + doctors.size() + " 位</p></body></html>";
    }

    // ---- API ----

    private synchronized Object call(String code, Map<String, String> p) {
        switch (code) {
            case "LB001":
                return map("list", banners);
            case "G002001":
                return page(filter(depts, d -> d.get("kind").equals(0)), p, DEPT_KEYS);
            case "G002013":
                return page(filter(depts, d -> d.get("kind").equals(1)), p, DEPT_KEYS);
            case "G002016":
                return page(filter(depts, d -> d.get("kind").equals(2)), p, DEPT_KEYS);
            case "G002002":
                return page(filter(doctors, d -> d.get("dept_code").equals(p.get("dept_id"))), p);
            case "G002005":
                return page(filter(schedules, s -> s.get("doctor_code").equals(p.get("doctor_id"))), p, SCHEDULE_KEYS);
            case "G002014":
                return page(filter(schedules, s -> s.get("dept_id").equals(p.get("dept_id"))), p, SCHEDULE_KEYS);
            case "G002007":
            case "G002015": {
                checkToken(p);
                Map<String, Object> schedule = find(schedules, "id", Integer.parseInt(p.get("schedule_id")));
                Map<String, Object> reg = book(schedule, p.get("sxw"), p.get("order_date"), p.get("phone"),
                        p.get("id_card"), p.get("card_no"), p.get("name"));
                return map("id", reg.get("id"), "reg_id", reg.get("reg_id"));
            }
            case "G002008": {
                checkToken(p);
                Map<String, Object> reg = find(registrations, "id", Integer.parseInt(p.get("id")));
                if (!"已预约".equals(reg.get("status"))) {
                    throw new ApiError(1, "该预约已取消");
                }
                reg.put("status", "已取消");
                return map();
            }
            case "G002009": {
                checkToken(p);
                List<Map<String, Object>> newest = new ArrayList<>(registrations);
                newest.sort((a, b) -> (Integer) b.get("id") - (Integer) a.get("id"));
                return page(newest, p, "id", "dept_name", "doct_name", "pre_date", "week_day");
            }
            case "G002010": {
                checkToken(p);
                Map<String, Object> reg = pick(find(registrations, "id", Integer.parseInt(p.get("id"))), REG_KEYS);
                reg.put("is_able_delete", "已预约".equals(reg.get("status")) ? "Y" : "0");
                return reg;
            }
            case "U001001": {
                if (!patient.get("phone").equals(p.get("phone")) || !password.equals(decrypt(p.get("password")))) {
                    throw new ApiError(1, "手机号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                return map("token", token, "name", patient.get("name"), "phone", patient.get("phone"));
            }
            case "U001002":
                checkToken(p);
                return pick(patient, "name", "treate_card", "id_card", "sex", "address", "phone");
            case "U001003":
                checkToken(p);
                copy(p, patient, USER_KEYS);
                return map();
            case "U001004": {
                checkToken(p);
                if (!password.equals(decrypt(p.get("old_psw")))) {
                    throw new ApiError(1, "原密码错误");
                }
                String newPassword = decrypt(p.get("new_psw"));
                if (newPassword == null || newPassword.isEmpty()) {
                    throw new ApiError(1, "新密码无效");
                }
                password = newPassword;
                return map();
            }
            case "U001020":
                checkToken(p);
                return map("list", cards);
            case "U001021":
                checkToken(p);
                return map("id", addCard(p.get("name"), p.get("id_card"), p.get("treate_card"), p.get("phone"),
                        p.get("address")).get("id"));
            case "U001022":
                checkToken(p);
                copy(p, find(cards, "id", Integer.parseInt(p.get("id"))), CARD_KEYS);
                return map();
            case "U001023":
                checkToken(p);
                cards.remove(find(cards, "id", Integer.parseInt(p.get("id"))));
                return map();
            case "R001001":
                return page(filter(assays, a -> ownedBy(a, p)), p,
                        "assay_no", "assay_name", "dept_name", "sample", "send_time", "doctor_name");
            case "R001002":
                return assayDetail(findOwned(assays, "assay_no", p));
            case "R001003":
                return page(filter(exams, e -> ownedBy(e, p)), p,
                        "item_id", "entry_date", "patient_name", "item_name", "entry_name", "doctor_name");
            case "R001004":
                return pick(findOwned(exams, "item_id", p),
                        "item_id", "item_name", "entry_date", "result", "conclusion", "entry_name", "findings");
            case "V001001":
                return map("version_code", latestVersionCode, "version_name", latestVersionName,
                        "url", url() + "download");
            default:
                throw new ApiError(1, "未知接口");
        }
    }

    private Map<String, Object> book(Map<String, Object> schedule, String sxw, String orderDate, String phone,
            String idCard, String cardNo, String name) {
        String date = orderDate == null || orderDate.isEmpty() ? (String) schedule.get("order_date") : orderDate;
        String time = "1".equals(sxw) ? "上午" : "2".equals(sxw) ? "下午" : (String) schedule.get("period");
        String weekDay = weekDay(LocalDate.parse(date).getDayOfWeek());
        int id = nextRegId++;
        int queue = 1 + filter(registrations, r -> r.get("schedule_id").equals(schedule.get("id"))).size();
        String doctor = (String) schedule.get("doctor_name");
        Map<String, Object> reg = map("id", id, "reg_id", "R" + date.replace("-", "") + String.format("%03d", id),
                "dept_name", schedule.get("dept_name"),
                "doct_name", doctor.isEmpty() ? schedule.get("register_type_name") : doctor,
                "date", date, "time", time, "reg_no", String.valueOf(queue), "id_card", idCard,
                "treatment_card", cardNo, "name", name, "phone", phone, "fee", schedule.get("fee"),
                "order_password", String.format("%06d", id * 7919 % 1000000), "status", "已预约",
                "pre_date", date + " " + time, "week_day", weekDay, "schedule_id", schedule.get("id"));
        registrations.add(reg);
        return reg;
    }

    private static String weekDay(DayOfWeek day) {
        return "星期" + "一二三四五六日".charAt(day.getValue() - 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> assayDetail(Map<String, Object> a) {
        Map<String, Object> out = pick(a, "assay_no", "assay_name", "audit_name", "audit_time", "dept_id",
                "dept_name", "entry_name", "entry_time", "sample_type", "send_name", "send_time");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) a.get("items")) {
            String flag = changeFlag(item);
            Map<String, Object> o = pick(item, "item_name", "unit");
            o.put("state", flag.equals("N") || flag.equals("阴") ? "正常" : "异常");
            o.putAll(pick(item, "result", "range_low", "range_high"));
            o.put("change_flag", flag);
            o.put("list_low", new ArrayList<>());
            items.add(o);
        }
        out.put("list", items);
        return out;
    }

    private static String changeFlag(Map<String, Object> item) {
        String low = (String) item.get("range_low");
        String high = (String) item.get("range_high");
        if (low.isEmpty() && high.isEmpty()) {
            return (String) item.get("flag");
        }
        double result = Double.parseDouble((String) item.get("result"));
        if (!high.isEmpty() && result > Double.parseDouble(high)) {
            return "↑";
        }
        if (!low.isEmpty() && result < Double.parseDouble(low)) {
            return "↓";
        }
        return "N";
    }

    private static boolean ownedBy(Map<String, Object> report, Map<String, String> p) {
        String idCard = (String) report.get("id_card");
        String tail = p.get("id_card");
        return report.get("treate_card").equals(p.get("patient_id"))
                && report.get("patient_name").equals(p.get("patient_name"))
                && tail != null && tail.length() == 6 && idCard.toUpperCase().endsWith(tail.toUpperCase());
    }

    private static Map<String, Object> findOwned(List<Map<String, Object>> reports, String key, Map<String, String> p) {
        for (Map<String, Object> r : reports) {
            if (r.get(key).equals(p.get("flow_id")) && ownedBy(r, p)) {
                return r;
            }
        }
        throw new ApiError(1, "记录不存在");
    }

    private void checkToken(Map<String, String> p) {
        if (!tokens.contains(p.get("token"))) {
            throw new ApiError(401, "请先登录");
        }
    }

    /** Decrypts an AES/ECB/PKCS5Padding, Base64 password; null when it can't be decrypted. */
    static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // A raw '+' sent unencoded arrives as a space after form decoding.
            byte[] data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- data helpers ----

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, from.get(key));
        }
        return m;
    }

    private static void copy(Map<String, String> params, Map<String, Object> to, String[] keys) {
        for (String key : keys) {
            if (params.containsKey(key)) {
                to.put(key, params.get(key));
            }
        }
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (test.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            if (m.get(key).equals(value)) {
                return m;
            }
        }
        throw new ApiError(1, "记录不存在");
    }

    /** One page of the list; with keys, each item is cut down to those keys. */
    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, String> p, String... keys) {
        int pageNo = number(p.get("page_no"), 0);
        int size = number(p.get("page_size"), 10);
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(Math.max(pageNo, 0) * size, list.size());
        int to = Math.min(from + size, list.size());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : list.subList(from, to)) {
            items.add(keys.length == 0 ? m : pick(m, keys));
        }
        return map("list", items, "has_more", to < list.size());
    }

    private static int number(String s, int fallback) {
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s.trim());
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
