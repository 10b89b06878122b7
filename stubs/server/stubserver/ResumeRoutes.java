/*
 * Part of the stand-in server (see StandInServer): resumes — a user's own resume (basics, job
 * intention, work and education experiences, open or closed), the talent list of open resumes with
 * its filters, search text and pages, a resume's page, and share records. Table "resumes": one row a
 * user, its skills and experiences kept in the row; the texts the app shows (position, salary range,
 * work mode, hours, education, working years, date ranges) are made by the server from the ids and
 * dates stored, with the names of the position tree and parameters JobRoutes serves (stand-in-jobs.json). A new resume
 * starts closed (IsOpen 0). Dates go in and come back as "YYYY-M"; an end date equal to the start
 * date means "至今" (until now), as the app encodes it. Share records: table "shares".
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ResumeRoutes {

    static final String TABLE = "resumes";
    private static final String WORKS = "WorkExperiences";
    private static final String EDUCATIONS = "EducationalExperiences";
    /** Where JobRoutes keeps the place a user picked (UserInfo/Post_SaveUserInfoLocate). */
    private static final String LOCATES = "locates";
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");

    private ResumeRoutes() {
    }

    static void register(StandInServer s) {
        s.route("Resume/Get_GetResumeInfoByUserInfoId", req -> {
            String uid = req.need("userInfoId");
            Map<String, Object> resume = s.find(TABLE, "UserInfoId", uid);
            return resume == null ? empty(s, uid) : view(s, resume);
        });
        s.route("Resume/Get_GetResumeInfoById", req -> view(s, resume(s, req.need("id"))));
        // Open resumes only, newest first.
        s.route("IndexUI/Get_QueryResumes", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.select(TABLE, r -> num(r.get("IsOpen")) == 1)) {
                Map<String, Object> v = view(s, r);
                if (matches(v, req)) rows.add(v);
            }
            Collections.reverse(rows);
            return StandInServer.paged(rows, req);
        });

        s.route("Resume/Post_SaveResumeInfoBasic", req -> {
            Map<String, Object> user = AccountRoutes.user(s, req.need("UserInfoId"));
            String name = req.str("Name").trim();
            String intro = req.str("SelfIntroduction").trim();
            if (name.isEmpty()) throw new StandInServer.Fail("请填写姓名");
            if (intro.isEmpty()) throw new StandInServer.Fail("有什么想对雇主们说的就放在这里吧");
            Map<String, Object> resume = own(s, user);
            resume.put("Name", name);
            resume.put("SelfIntroduction", intro);
            resume.put("Profile", req.str("Profile"));
            if (!req.str("Profile").isEmpty()) user.put("ProfilePicture", req.str("Profile"));
            return saved(s, resume);
        });
        s.route("Resume/Post_SaveResumeInfoMain", req -> {
            Map<String, Object> user = AccountRoutes.user(s, req.need("UserInfoId"));
            String position = req.str("JobPosition");
            if (positionName(position) == null) throw new StandInServer.Fail("请选择期望职位");
            int min = req.num("SalaryMin", -1);
            int max = req.num("SalaryMax", -1);
            if (min < 0 || max < min || (min == 0 && max != 0)) throw new StandInServer.Fail("请选择期望薪资");
            int workTime = req.num("WorkTime", 0);
            if (workTime <= 0) throw new StandInServer.Fail("请选择月工资可接受时长");
            if (paramName("WorkingHoursData", req.str("WorkingHours")) == null) throw new StandInServer.Fail("请选择期望工作时段");
            if (paramName("ModeData", req.str("JobMode")) == null) throw new StandInServer.Fail("请选择工作方式");
            List<Map<String, Object>> skills = new ArrayList<>();
            Object posted = req.get("Skills");
            if (posted instanceof List) {
                for (Object o : (List<?>) posted) {
                    String skill = o instanceof Map ? str(((Map<?, ?>) o).get("SkillName")).trim() : "";
                    if (skill.isEmpty()) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Id", s.newId());
                    row.put("SkillName", skill);
                    row.put("SortNo", skills.size());
                    skills.add(row);
                }
            }
            if (skills.isEmpty()) throw new StandInServer.Fail("请选择相关技能");
            if (skills.size() > 3) throw new StandInServer.Fail("最多选择三个标签");
            Map<String, Object> resume = own(s, user);
            for (Map<String, Object> skill : skills) skill.put("ResumeInfoId", resume.get("Id"));
            resume.put("JobPosition", position);
            resume.put("SalaryMin", min);
            resume.put("SalaryMax", max);
            resume.put("WorkTime", workTime);
            resume.put("WorkingHours", req.str("WorkingHours"));
            resume.put("JobMode", req.str("JobMode"));
            resume.put("Skills", skills);
            return saved(s, resume);
        });
        s.route("Resume/Post_SetResumeInfoIsOpen", req -> {
            Map<String, Object> resume = resume(s, req.need("Id"));
            int open = req.num("IsOpen", -1);
            if (open != 0 && open != 1) throw new StandInServer.Fail("参数错误");
            resume.put("IsOpen", open);
            return saved(s, resume);
        });

        s.route("Resume/Post_AddResumeInfoWorkExperience", req -> saveWork(s, req, false));
        s.route("Resume/Post_EditResumeInfoWorkExperience", req -> saveWork(s, req, true));
        s.route("Resume/Post_DeleteResumeInfoWorkExperience", req ->
                delete(s, req.need("CurrentUserInfoId"), WORKS, req.need("ResumeInfoWorkExperienceId")));
        s.route("Resume/Post_AddResumeInfoEducationalExperience", req -> saveEducation(s, req, false));
        s.route("Resume/Post_EditResumeInfoEducationalExperience", req -> saveEducation(s, req, true));
        s.route("Resume/Post_DeleteResumeInfoEducationalExperience", req ->
                delete(s, req.need("CurrentUserInfoId"), EDUCATIONS, req.need("ResumeInfoEducationalExperienceId")));

        s.route("Share/Post_AddShareRecord", req -> {
            String uid = str(AccountRoutes.user(s, req.need("UserInfoId")).get("Id"));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("UserInfoId", uid);
            share.put("CreateDateTime", req.str("CreateDateTime").isEmpty() ? StandInServer.now() : req.str("CreateDateTime"));
            s.insert("shares", share);
            Map<String, Object> resume = s.find(TABLE, "UserInfoId", uid);
            if (resume != null) {
                resume.put("IsShare", 1);
                saved(s, resume);
            }
            return true;
        });
    }

    // ---- experiences ------------------------------------------------------------------------

    private static Object saveWork(StandInServer s, StandInServer.Req req, boolean edit) throws StandInServer.Fail {
        Map<String, Object> resume = resume(s, req.need("ResumeInfoId"));
        String enterprise = req.str("EnterpriseName").trim();
        String position = req.str("PositionName").trim();
        if (enterprise.isEmpty()) throw new StandInServer.Fail("请填写公司名称");
        if (position.isEmpty()) throw new StandInServer.Fail("请填写职位名称");
        if (req.str("WorkContent").trim().isEmpty()) throw new StandInServer.Fail("请填写工作内容");
        String[] dates = dates(req);
        Map<String, Object> row = entry(s, resume, WORKS, edit ? req.need("Id") : null);
        row.put("StartDate", dates[0]);
        row.put("EndDate", dates[1]);
        row.put("EnterpriseName", enterprise);
        row.put("PositionName", position);
        row.put("WorkContent", req.str("WorkContent").trim());
        return saved(s, resume);
    }

    private static Object saveEducation(StandInServer s, StandInServer.Req req, boolean edit) throws StandInServer.Fail {
        Map<String, Object> resume = resume(s, req.need("ResumeInfoId"));
        String school = req.str("SchoolName").trim();
        String specialty = req.str("Specialty").trim();
        if (school.isEmpty()) throw new StandInServer.Fail("请填写学校名称");
        if (specialty.isEmpty()) throw new StandInServer.Fail("请填写所学专业");
        if (paramName("EducationData", req.str("Education")) == null) throw new StandInServer.Fail("请选择学历");
        String[] dates = dates(req);
        Map<String, Object> row = entry(s, resume, EDUCATIONS, edit ? req.need("Id") : null);
        row.put("StartDate", dates[0]);
        row.put("EndDate", dates[1]);
        row.put("SchoolName", school);
        row.put("Specialty", specialty);
        row.put("Education", req.str("Education"));
        return saved(s, resume);
    }

    /** The resume's entry with this id (edit), or a new one added to the list (id null). */
    private static Map<String, Object> entry(StandInServer s, Map<String, Object> resume, String list, String id)
            throws StandInServer.Fail {
        if (id != null) {
            for (Map<String, Object> row : list(resume, list)) {
                if (id.equals(row.get("Id"))) return row;
            }
            throw new StandInServer.Fail("记录不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", s.newId());
        row.put("ResumeInfoId", resume.get("Id"));
        list(resume, list).add(row);
        return row;
    }

    /** The checked StartDate and EndDate ("YYYY-M"; end = start means until now) as stored. */
    private static String[] dates(StandInServer.Req req) throws StandInServer.Fail {
        int start = month(req.str("StartDate"));
        int end = month(req.str("EndDate"));
        if (start < 0) throw new StandInServer.Fail("请选择开始时间");
        if (end < 0) throw new StandInServer.Fail("请选择结束时间");
        if (start > end) throw new StandInServer.Fail("开始时间要小于结束时间");
        return new String[]{date(start), date(end)};
    }

    private static Object delete(StandInServer s, String uid, String list, String id) throws StandInServer.Fail {
        Map<String, Object> resume = s.find(TABLE, "UserInfoId", uid);
        if (resume == null || !list(resume, list).removeIf(row -> id.equals(row.get("Id")))) {
            throw new StandInServer.Fail("记录不存在");
        }
        return saved(s, resume);
    }

    // ---- resumes ----------------------------------------------------------------------------

    private static Map<String, Object> resume(StandInServer s, String id) throws StandInServer.Fail {
        Map<String, Object> resume = s.find(TABLE, "Id", id);
        if (resume == null) throw new StandInServer.Fail("简历不存在");
        return resume;
    }

    /** The user's resume, made (closed, empty) on first save. */
    private static Map<String, Object> own(StandInServer s, Map<String, Object> user) {
        Map<String, Object> resume = s.find(TABLE, "UserInfoId", str(user.get("Id")));
        if (resume == null) {
            resume = blank(str(user.get("Id")));
            resume.put("Id", s.newId());
            resume.put("CreateDateTime", StandInServer.now());
            s.insert(TABLE, resume);
        }
        return resume;
    }

    private static Map<String, Object> blank(String uid) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", "");
        r.put("UserInfoId", uid);
        r.put("Profile", "");
        r.put("Name", "");
        r.put("SelfIntroduction", "");
        r.put("JobPosition", "");
        r.put("SalaryMin", 0);
        r.put("SalaryMax", 0);
        r.put("WorkTime", 0);
        r.put("WorkingHours", "");
        r.put("JobMode", "");
        r.put("IsOpen", 0);
        r.put("IsShare", 0);
        r.put("CreateDateTime", "");
        r.put("Skills", new ArrayList<Map<String, Object>>());
        r.put(EDUCATIONS, new ArrayList<Map<String, Object>>());
        r.put(WORKS, new ArrayList<Map<String, Object>>());
        return r;
    }

    /** What a user without a resume sees: an empty one (no Id), with the user's own picture. */
    private static Map<String, Object> empty(StandInServer s, String uid) {
        Map<String, Object> r = blank(uid);
        Map<String, Object> user = s.find("users", "Id", uid);
        if (user != null) r.put("Profile", str(user.get("ProfilePicture")));
        derive(s, r);
        return r;
    }

    private static boolean saved(StandInServer s, Map<String, Object> resume) {
        derive(s, resume);
        return true;
    }

    /** The stored resume with fresh texts, as a copy for the reply. */
    private static Map<String, Object> view(StandInServer s, Map<String, Object> resume) {
        derive(s, resume);
        Map<String, Object> v = new LinkedHashMap<>(resume);
        for (String key : new String[]{"Skills", WORKS, EDUCATIONS}) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Map<String, Object> row : list(resume, key)) copy.add(new LinkedHashMap<>(row));
            v.put(key, copy);
        }
        return v;
    }

    /** Puts into the row the texts and figures the app shows, made from what is stored. */
    private static void derive(StandInServer s, Map<String, Object> r) {
        String position = positionName(str(r.get("JobPosition")));
        r.put("JobPositionText", position == null ? "" : position);
        int min = num(r.get("SalaryMin"));
        int max = num(r.get("SalaryMax"));
        r.put("SalaryRange", position == null ? "" : min == 0 && max == 0 ? "面议" : min + "-" + max + "k");
        r.put("WorkingHoursText", orEmpty(paramName("WorkingHoursData", str(r.get("WorkingHours")))));
        r.put("JobModeText", orEmpty(paramName("ModeData", str(r.get("JobMode")))));
        r.put("CreateDateTimeText", text(str(r.get("CreateDateTime"))));

        List<Map<String, Object>> works = list(r, WORKS);
        works.sort(Comparator.comparing((Map<String, Object> w) -> str(w.get("StartDate"))).reversed());
        int months = 0;
        for (Map<String, Object> w : works) {
            range(w);
            int start = month(str(w.get("StartDateText")));
            int end = w.get("StartDate").equals(w.get("EndDate")) ? thisMonth() : month(str(w.get("EndDateText")));
            months += Math.max(0, end - start);
        }
        r.put("WorkingYears", months / 12);

        List<Map<String, Object>> educations = list(r, EDUCATIONS);
        educations.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get("StartDate"))).reversed());
        String highest = "";
        for (Map<String, Object> e : educations) {
            range(e);
            e.put("EducationText", orEmpty(paramName("EducationData", str(e.get("Education")))));
            if (paramRank(str(e.get("Education"))) > paramRank(highest)) highest = str(e.get("Education"));
        }
        r.put("Education", highest);
        r.put("EducationText", orEmpty(paramName("EducationData", highest)));

        Map<String, Object> user = s.find("users", "Id", str(r.get("UserInfoId")));
        String gender = user == null ? "" : str(user.get("Gender"));
        r.put("Gender", gender.isEmpty() ? "0" : gender);
        Map<String, Object> locate = s.find(LOCATES, "UserInfoId", str(r.get("UserInfoId")));
        for (String key : new String[]{"Province", "City", "District"}) {
            r.put(key, locate == null ? "" : str(locate.get(key)));
        }
        r.put("FullAddress", str(r.get("Province")) + (str(r.get("City")).equals(str(r.get("Province"))) ? "" : str(r.get("City")))
                + str(r.get("District")));

        boolean complete = !str(r.get("Name")).isEmpty() && !str(r.get("SelfIntroduction")).isEmpty()
                && position != null && !list(r, "Skills").isEmpty() && !educations.isEmpty();
        r.put("IsComplete", complete ? 1 : 0);
    }

    /** The texts of an experience's dates: "YYYY-M" each, and the range shown ("至今" if end = start). */
    private static void range(Map<String, Object> row) {
        int start = month(str(row.get("StartDate")));
        int end = month(str(row.get("EndDate")));
        row.put("StartDateText", monthText(start));
        row.put("EndDateText", monthText(end));
        row.put("DateRange", monthDots(start) + "-" + (start == end ? "至今" : monthDots(end)));
    }

    // ---- the talent list's filters -----------------------------------------------------------

    private static boolean matches(Map<String, Object> r, StandInServer.Req req) {
        String position = req.str("positionId");
        if (!position.isEmpty() && !JobRoutes.positionMatches(position, str(r.get("JobPosition")))) return false;
        String education = req.str("educationId");
        if (!education.isEmpty() && !education.equals(r.get("Education"))) return false;
        int years = num(r.get("WorkingYears"));
        int expMin = req.num("experienceMin", -1);
        int expMax = req.num("experienceMax", -1);
        if (expMin >= 0 && years < expMin) return false;
        if (expMax >= 0 && expMax >= expMin && years > expMax) return false;
        int salaryMin = req.num("salaryMin", 0);
        int salaryMax = req.num("salaryMax", 0);
        if (salaryMin > 0 || salaryMax > 0) {
            int min = num(r.get("SalaryMin"));
            int max = num(r.get("SalaryMax"));
            if (max == 0 || max < salaryMin || (salaryMax > 0 && min > salaryMax)) return false;
        }
        String text = req.str("searchText").trim().toLowerCase(Locale.ROOT);
        if (!text.isEmpty()) {
            StringBuilder all = new StringBuilder();
            for (String key : new String[]{"Name", "JobPositionText", "SelfIntroduction"}) all.append(str(r.get(key))).append('\n');
            for (Map<String, Object> skill : list(r, "Skills")) all.append(str(skill.get("SkillName"))).append('\n');
            if (!all.toString().toLowerCase(Locale.ROOT).contains(text)) return false;
        }
        return true;
    }

    // ---- names from JobRoutes' reference data ------------------------------------------------

    /** The name of a position (a leaf of the position tree), or null. */
    private static String positionName(String id) {
        Map<String, Object> node = id.isEmpty() ? null : node(positions(), id);
        return node == null || !children(node, "SubLevelList").isEmpty() ? null : str(node.get("PositionName"));
    }

    private static Map<String, Object> node(List<Map<String, Object>> nodes, String id) {
        for (Map<String, Object> n : nodes) {
            if (id.equals(str(n.get("Id")))) return n;
            Map<String, Object> found = node(children(n, "SubLevelList"), id);
            if (found != null) return found;
        }
        return null;
    }

    private static String paramName(String group, String id) {
        int rank = id.isEmpty() ? -1 : paramRank(group, id);
        return rank < 0 ? null : str(params(group).get(rank).get("ParamName"));
    }

    /** A parameter's place in its list (the education levels run from low to high); -1 for none. */
    private static int paramRank(String group, String id) {
        List<Map<String, Object>> list = params(group);
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(str(list.get(i).get("Id")))) return i;
        }
        return -1;
    }

    private static int paramRank(String id) {
        return id.isEmpty() ? -1 : paramRank("EducationData", id);
    }

    /** The position tree (three levels) JobRoutes serves. */
    private static List<Map<String, Object>> positions() {
        return children(jobData(), "Positions");
    }

    /** A list of parameters ({Id, ParamName}) JobRoutes serves; entries that mean "any" left out. */
    private static List<Map<String, Object>> params(String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : children(jobData(), group)) {
            if (!Boolean.TRUE.equals(p.get("NoFilter"))) out.add(p);
        }
        return out;
    }

    private static Map<String, Object> jobData;

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, Object> jobData() {
        if (jobData == null) jobData = (Map<String, Object>) StandInServer.data("jobs");
        return jobData;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> node, String key) {
        Object v = node.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
    }

    // ---- small helpers ----------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<Map<String, Object>>();
            row.put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    /** "YYYY-M" (or a stored "YYYY-MM-01T...") as a month count; -1 if it is none. */
    private static int month(String text) {
        Matcher m = MONTH.matcher(text);
        if (!m.lookingAt()) return -1;
        int month = Integer.parseInt(m.group(2));
        if (month < 1 || month > 12) return -1;
        return Integer.parseInt(m.group(1)) * 12 + month - 1;
    }

    private static int thisMonth() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }

    private static String date(int month) {
        return String.format(Locale.ROOT, "%04d-%02d-01T00:00:00", month / 12, month % 12 + 1);
    }

    private static String monthText(int month) {
        return month < 0 ? "" : (month / 12) + "-" + (month % 12 + 1);
    }

    private static String monthDots(int month) {
        return String.format(Locale.ROOT, "%04d.%02d", month / 12, month % 12 + 1);
    }

    private static String text(String dateTime) {
        if (dateTime.length() < 16) return dateTime;
        return dateTime.substring(0, 10) + " " + dateTime.substring(11, 16);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
