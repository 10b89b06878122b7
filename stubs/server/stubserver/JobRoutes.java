/*
 * Part of the stand-in server (see StandInServer): the job routes — index config and banners, the
 * query parameters and the job list with its filters, the position tree, skills and other job
 * parameters (reference data: stand-in-jobs.json), publishing, reading, editing and deleting an
 * enterprise's jobs, following users, and the user's location.
 * Tables: "jobs" {Id, EnterpriseInfoId, JobName, JobPosition(+Text), JobMode(+Text), WorkingHours(+Text),
 * SalaryMin, SalaryMax, SalaryRange, Experience(+Text), Education(+Text), JobDes, JobStatus
 * (0 under review, 1 published, 2 refused), CreateDateTime(+Text), Skills[{JobInfoId, SkillName,
 * SortNo}]}; "follows" {Id, UserInfoId, FollowUserInfoId, CreateDateTime}; "locates" {UserInfoId,
 * Longitude, Latitude, Province, City, District, CreateDateTime}.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StandInServer.Fail;
import stubserver.StandInServer.Req;

public final class JobRoutes {

    private static Map<String, Object> ref;

    private JobRoutes() {
    }

    /**
     * Reviews a job awaiting review (tests only; there is no review screen): 1 publishes it, 2
     * refuses it.
     */
    public static void review(StandInServer s, String jobInfoId, int jobStatus) {
        synchronized (s) {
            Map<String, Object> job = s.find("jobs", "Id", jobInfoId);
            if (job == null) throw new IllegalArgumentException("no job " + jobInfoId);
            job.put("JobStatus", jobStatus);
        }
    }

    static void register(StandInServer s) {
        s.route("IndexUI/Get_IndexConfig", req -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("IsShowRedPackgeAd", intOf(map(ref().get("IndexConfig")).get("IsShowRedPackgeAd")));
            return body;
        });
        s.route("IndexUI/Get_GetBanners", req -> list(ref().get("Banners")));
        s.route("IndexUI/Get_GetQueryParams", req -> queryParams());
        s.route("IndexUI/Get_QueryJobs", req -> StandInServer.paged(queryJobs(s, req), req));

        s.route("Enterprise/Get_GetPositionData", req -> positionTree(list(ref().get("Positions")), "", 1));
        s.route("Enterprise/Get_GetPositionSkillData", req -> skills(req.need("positionId")));
        s.route("Enterprise/Get_GetPositionOtherParams", req -> {
            Map<String, Object> body = new LinkedHashMap<>();
            String[] names = {"ModeData", "WorkingHoursData", "ExperienceData", "EducationData"};
            for (int i = 0; i < names.length; i++) body.put(names[i], params(names[i], i + 1, false));
            return body;
        });
        s.route("Enterprise/Post_AddEnterpriseJobInfo", req -> {
            Map<String, Object> enterprise = enterprise(s, req.need("EnterpriseInfoId"));
            if (intOf(enterprise.get("VerifyStatus")) != 2) throw new Fail("请先进行企业认证");
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("Id", s.newId());
            job.put("EnterpriseInfoId", enterprise.get("Id"));
            fill(job, req);
            job.put("JobStatus", 0);
            String now = StandInServer.now();
            job.put("CreateDateTime", now);
            job.put("CreateDateTimeText", now.substring(0, 10));
            return s.insert("jobs", job);
        });
        s.route("Enterprise/Post_EditEnterpriseJobInfo", req -> {
            Map<String, Object> job = job(s, req.need("Id"));
            if (!job.get("EnterpriseInfoId").equals(req.str("EnterpriseInfoId"))) throw new Fail("不能修改其他企业的职位");
            fill(job, req);
            if (intOf(job.get("JobStatus")) == 2) job.put("JobStatus", 0);  // a refused job goes back to review
            return true;
        });
        s.route("Enterprise/Post_DeleteEnterpriseJobInfo", req -> {
            Map<String, Object> job = job(s, req.need("JobInfoId"));
            Map<String, Object> enterprise = s.find("enterprises", "Id", String.valueOf(job.get("EnterpriseInfoId")));
            if (enterprise == null || !String.valueOf(enterprise.get("UserInfoId")).equals(req.need("CurrentUserInfoId"))) {
                throw new Fail("不能删除其他企业的职位");
            }
            s.table("jobs").remove(job);
            return true;
        });
        s.route("Enterprise/Get_GetJobDetail", req -> {
            Map<String, Object> job = job(s, req.need("jobInfoId"));
            Map<String, Object> enterprise = s.find("enterprises", "Id", String.valueOf(job.get("EnterpriseInfoId")));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("UserInfo", enterprise == null ? null : publicUser(s, String.valueOf(enterprise.get("UserInfoId"))));
            body.put("EnterpriseInfo", publicEnterprise(enterprise));
            body.put("JobInfo", job);
            return body;
        });
        s.route("Enterprise/Get_GetEnterpriseJobInfos", req -> {
            String enterpriseId = enterprise(s, req.need("enterpriseId")).get("Id").toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> job : s.select("jobs", j -> enterpriseId.equals(j.get("EnterpriseInfoId")))) {
                rows.add(listRow(s, job));
            }
            Collections.reverse(rows);
            return StandInServer.paged(rows, req);
        });

        s.route("UserInfo/Post_SaveUserInfoFollow", req -> {
            String uid = user(s, req.need("UserInfoId"));
            String followed = user(s, req.need("FollowUserInfoId"));
            if (uid.equals(followed)) throw new Fail("不能关注自己");
            Map<String, Object> follow = follow(s, uid, followed);
            if (follow != null) return follow;
            follow = new LinkedHashMap<>();
            follow.put("Id", s.newId());
            follow.put("UserInfoId", uid);
            follow.put("FollowUserInfoId", followed);
            follow.put("CreateDateTime", StandInServer.now());
            return s.insert("follows", follow);
        });
        s.route("UserInfo/Post_DeleteUserInfoFollow", req -> {
            Map<String, Object> follow = follow(s, req.need("UserInfoId"), req.need("FollowUserInfoId"));
            if (follow == null) throw new Fail("尚未关注该用户");
            s.table("follows").remove(follow);
            return true;
        });
        s.route("UserInfo/Get_GetUserInfoFollowList", req -> {
            String uid = user(s, req.need("userInfoId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.select("follows", f -> uid.equals(f.get("UserInfoId")))) {
                Map<String, Object> user = s.find("users", "Id", String.valueOf(f.get("FollowUserInfoId")));
                if (user == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("FollowUserInfoId", f.get("FollowUserInfoId"));
                row.put("CreateDateTime", f.get("CreateDateTime"));
                row.put("NickName", user.get("NickName"));
                row.put("ProfilePicture", user.get("ProfilePicture"));
                row.put("Gender", user.get("Gender"));
                row.put("LiveUrl", field(s, "lives", user.get("Id"), "LiveUrl"));
                row.put("Label", field(s, "introductions", user.get("Id"), "Label"));
                rows.add(row);
            }
            Collections.reverse(rows);
            return StandInServer.paged(rows, req);
        });

        s.route("UserInfo/Post_SaveUserInfoLocate", req -> {
            String uid = user(s, req.need("UserInfoId"));
            Map<String, Object> locate = s.find("locates", "UserInfoId", uid);
            if (locate == null) {
                locate = new LinkedHashMap<>();
                locate.put("UserInfoId", uid);
                s.insert("locates", locate);
            }
            locate.put("Longitude", number(req.str("Longitude")));
            locate.put("Latitude", number(req.str("Latitude")));
            for (String key : new String[]{"Province", "City", "District"}) locate.put(key, req.str(key));
            locate.put("CreateDateTime", StandInServer.now());
            return locate;
        });
        s.route("UserInfo/Get_GetUserInfoLocate", req -> {
            String uid = req.str("userInfoId").isEmpty() ? req.need("userId") : req.str("userInfoId");
            return s.find("locates", "UserInfoId", uid);
        });
    }

    // ---- jobs -------------------------------------------------------------------------------

    /** Checks the job form and stores its fields with the texts the lists show. */
    private static void fill(Map<String, Object> job, Req req) throws Fail {
        String name = req.str("JobName").trim();
        if (name.isEmpty()) throw new Fail("请填写职位名称");
        Map<String, Object> position = node(req.str("JobPosition"));
        if (position == null || position.get("SubLevelList") != null) throw new Fail("请选择职位类型");
        String mode = paramName("ModeData", req.str("JobMode"));
        if (mode == null) throw new Fail("请选择工作方式");
        String experience = paramName("ExperienceData", req.str("Experience"));
        if (experience == null) throw new Fail("请选择经验要求");
        String education = paramName("EducationData", req.str("Education"));
        if (education == null) throw new Fail("请选择最低学历");
        int min = req.num("SalaryMin", -1);
        int max = req.num("SalaryMax", -1);
        if (min < 0 || max < 0 || min > max || (min == 0) != (max == 0)) throw new Fail("请选择薪资范围");
        String des = req.str("JobDes").trim();
        if (des.isEmpty()) throw new Fail("请填写职位描述");
        List<Map<String, Object>> skills = new ArrayList<>();
        Object posted = req.get("Skills");
        if (posted instanceof List) {
            for (Object o : (List<?>) posted) {
                String skill = str(map(o).get("SkillName")).trim();
                if (!skill.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("JobInfoId", job.get("Id"));
                    row.put("SkillName", skill);
                    row.put("SortNo", skills.size());
                    skills.add(row);
                }
            }
        }
        if (skills.isEmpty()) throw new Fail("请选择技能要求");
        if (skills.size() > 3) throw new Fail("最多选择三个标签");
        job.put("JobName", name);
        job.put("JobPosition", position.get("Id"));
        job.put("JobPositionText", position.get("PositionName"));
        job.put("JobMode", req.str("JobMode"));
        job.put("JobModeText", mode);
        job.put("WorkingHours", req.str("WorkingHours"));
        job.put("WorkingHoursText", paramName("WorkingHoursData", req.str("WorkingHours")));
        job.put("SalaryMin", min);
        job.put("SalaryMax", max);
        job.put("SalaryRange", min == 0 ? "面议" : min + "-" + max + "k");
        job.put("Experience", req.str("Experience"));
        job.put("ExperienceText", experience);
        job.put("Education", req.str("Education"));
        job.put("EducationText", education);
        job.put("JobDes", des);
        job.put("Skills", skills);
    }

    /** Published jobs of certified enterprises, newest first, filtered as the job list asks. */
    private static List<Map<String, Object>> queryJobs(StandInServer s, Req req) {
        String positionId = req.str("positionId");
        String educationId = req.str("educationId");
        String experienceId = req.str("experienceId");
        int min = req.num("salaryMin", 0);
        int max = req.num("salaryMax", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> job : s.select("jobs", j -> intOf(j.get("JobStatus")) == 1)) {
            Map<String, Object> enterprise = s.find("enterprises", "Id", String.valueOf(job.get("EnterpriseInfoId")));
            if (enterprise == null || intOf(enterprise.get("VerifyStatus")) != 2) continue;
            if (!positionId.isEmpty() && !positionMatches(positionId, String.valueOf(job.get("JobPosition")))) continue;
            if (!educationId.isEmpty() && !educationId.equals(job.get("Education"))) continue;
            if (!experienceId.isEmpty() && !experienceId.equals(job.get("Experience"))) continue;
            int jobMin = intOf(job.get("SalaryMin"));
            int jobMax = intOf(job.get("SalaryMax"));
            if ((min > 0 || max > 0) && (jobMax == 0 || (min > 0 && jobMax < min) || (max > 0 && jobMin > max))) continue;
            rows.add(listRow(s, job));
        }
        Collections.reverse(rows);
        return rows;
    }

    /** A list row: the job with its enterprise's and poster's names. */
    private static Map<String, Object> listRow(StandInServer s, Map<String, Object> job) {
        Map<String, Object> row = new LinkedHashMap<>(job);
        row.remove("Skills");
        Map<String, Object> enterprise = s.find("enterprises", "Id", String.valueOf(job.get("EnterpriseInfoId")));
        Map<String, Object> user = enterprise == null ? null : s.find("users", "Id", String.valueOf(enterprise.get("UserInfoId")));
        for (String key : new String[]{"UserInfoId", "EnterpriseName", "CertifierName", "CertifierPosition", "Province", "City", "District"}) {
            row.put(key, enterprise == null || enterprise.get(key) == null ? "" : enterprise.get(key));
        }
        for (String key : new String[]{"Gender", "NickName", "ProfilePicture"}) {
            row.put(key, user == null || user.get(key) == null ? "" : user.get(key));
        }
        return row;
    }

    private static Map<String, Object> job(StandInServer s, String id) throws Fail {
        Map<String, Object> job = s.find("jobs", "Id", id);
        if (job == null) throw new Fail("该职位不存在或已删除");
        return job;
    }

    private static Map<String, Object> enterprise(StandInServer s, String id) throws Fail {
        Map<String, Object> enterprise = s.find("enterprises", "Id", id);
        if (enterprise == null) throw new Fail("企业不存在");
        return enterprise;
    }

    private static String user(StandInServer s, String id) throws Fail {
        if (s.find("users", "Id", id) == null) throw new Fail("用户不存在");
        return id;
    }

    /** The poster as others may see them (no token, password or phone). */
    private static Map<String, Object> publicUser(StandInServer s, String id) {
        Map<String, Object> user = s.find("users", "Id", id);
        if (user == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("Token");
        copy.remove("Passsword");
        copy.remove("MobileNumber");
        return copy;
    }

    /** The enterprise as others may see it (no certifier identity papers). */
    private static Map<String, Object> publicEnterprise(Map<String, Object> enterprise) {
        if (enterprise == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(enterprise);
        for (String key : new String[]{"CertifierIdNumber", "CertifierFrontPhoto", "CertifierBackPhoto", "CertifierHoldingPhoto"}) {
            copy.remove(key);
        }
        return copy;
    }

    private static Map<String, Object> follow(StandInServer s, String uid, String followed) {
        List<Map<String, Object>> rows = s.select("follows",
                f -> uid.equals(f.get("UserInfoId")) && followed.equals(f.get("FollowUserInfoId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A field of another area's per-user record (e.g. the introduction's Label), or "". */
    private static Object field(StandInServer s, String table, Object userId, String key) {
        Map<String, Object> row = s.find(table, "UserInfoId", String.valueOf(userId));
        return row == null || row.get(key) == null ? "" : row.get(key);
    }

    // ---- reference data ---------------------------------------------------------------------

    private static synchronized Map<String, Object> ref() {
        if (ref == null) ref = map(StandInServer.data("jobs"));
        return ref;
    }

    /** The filter menus: index 0 of each is "不限" (no filter); positions are the second level. */
    private static Map<String, Object> queryParams() {
        Map<String, Object> body = new LinkedHashMap<>();
        List<Map<String, Object>> positions = new ArrayList<>();
        positions.add(position("", "不限", 0, "", 2));
        for (Object top : list(ref().get("Positions"))) {
            for (Object second : list(map(top).get("SubLevelList"))) {
                positions.add(position(str(map(second).get("Id")), str(map(second).get("PositionName")),
                        positions.size(), str(map(top).get("Id")), 2));
            }
        }
        body.put("PositionData", positions);
        List<Map<String, Object>> education = params("EducationData", 4, true);
        Map<String, Object> any = new LinkedHashMap<>();
        any.put("Id", "");
        any.put("ParamName", "不限");
        any.put("SortNo", 0);
        any.put("ParamType", 4);
        education.add(0, any);
        body.put("EducationData", education);
        List<Map<String, Object>> experience = new ArrayList<>();
        experience.add(range("", "-1", "-1", "不限"));
        for (Object o : list(ref().get("ExperienceData"))) {
            Map<String, Object> p = map(o);
            if (p.get("NoFilter") == null) experience.add(range(str(p.get("Id")), str(p.get("min")), str(p.get("max")), str(p.get("ParamName"))));
        }
        body.put("WorkExpData", experience);
        List<Map<String, Object>> salary = new ArrayList<>();
        for (Object o : list(ref().get("SalaryData"))) {
            Map<String, Object> p = map(o);
            salary.add(range(null, str(p.get("min")), str(p.get("max")), str(p.get("text"))));
        }
        body.put("SalaryData", salary);
        return body;
    }

    private static Map<String, Object> range(String id, String min, String max, String text) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (id != null) r.put("id", id);
        r.put("min", min);
        r.put("max", max);
        r.put("text", text);
        return r;
    }

    /** One parameter list as {Id, ParamName, SortNo, ParamType}; forFilter leaves out "不限". */
    private static List<Map<String, Object>> params(String name, int type, boolean forFilter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(ref().get(name))) {
            Map<String, Object> p = map(o);
            if (forFilter && p.get("NoFilter") != null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", p.get("Id"));
            row.put("ParamName", p.get("ParamName"));
            row.put("SortNo", out.size());
            row.put("ParamType", type);
            out.add(row);
        }
        return out;
    }

    private static String paramName(String name, String id) {
        for (Object o : list(ref().get(name))) {
            if (map(o).get("Id").equals(id)) return str(map(o).get("ParamName"));
        }
        return null;
    }

    private static List<Map<String, Object>> positionTree(List<Object> nodes, String parentId, int rank) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : nodes) {
            Map<String, Object> n = map(o);
            Map<String, Object> row = position(str(n.get("Id")), str(n.get("PositionName")), out.size(), parentId, rank);
            if (n.get("SubLevelList") != null) row.put("SubLevelList", positionTree(list(n.get("SubLevelList")), str(n.get("Id")), rank + 1));
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> position(String id, String name, int sortNo, String parentId, int rank) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", id);
        row.put("PositionName", name);
        row.put("SortNo", sortNo);
        row.put("ParentId", parentId);
        row.put("Rank", rank);
        row.put("SubLevelList", null);
        return row;
    }

    /** The skills offered for a position: those of its second-level category. */
    private static List<Map<String, Object>> skills(String positionId) throws Fail {
        List<Map<String, Object>> path = path(positionId);
        if (path == null || path.size() < 2) throw new Fail("职位类型不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object name : list(path.get(1).get("Skills"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PositionId", positionId);
            row.put("SkillName", name);
            row.put("SortNo", out.size());
            out.add(row);
        }
        return out;
    }

    /**
     * Whether a job's position (a leaf of the tree) is the filter's position or lies under it (the
     * filter menus offer second-level categories).
     */
    static boolean positionMatches(String filterId, String leafId) {
        List<Map<String, Object>> path = path(leafId);
        if (path == null) return false;
        for (Map<String, Object> n : path) {
            if (filterId.equals(n.get("Id"))) return true;
        }
        return false;
    }

    private static Map<String, Object> node(String id) {
        List<Map<String, Object>> path = path(id);
        return path == null ? null : path.get(path.size() - 1);
    }

    /** The nodes from the top level down to the node with this id, or null. */
    private static List<Map<String, Object>> path(String id) {
        return path(list(ref().get("Positions")), id);
    }

    private static List<Map<String, Object>> path(List<Object> nodes, String id) {
        for (Object o : nodes) {
            Map<String, Object> n = map(o);
            List<Map<String, Object>> below = null;
            if (id.equals(n.get("Id"))) {
                below = new ArrayList<>();
            } else if (n.get("SubLevelList") != null) {
                below = path(list(n.get("SubLevelList")), id);
            }
            if (below != null) {
                below.add(0, n);
                return below;
            }
        }
        return null;
    }

    // ---- loose values -----------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A stored number, whether kept as Integer, Double (from JSON) or text; else -1. */
    static int intOf(Object o) {
        try {
            return o == null ? -1 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double number(String s) {
        try {
            return s.trim().isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
