/*
 * Stand-in for the native MPC client library (libmpcv6.so) that com.cyderia.mpc.MpClnt loads:
 * a small working replacement, in memory, with the 29 natives MpClnt declares (JNI). Every call
 * answers JSON with success / errcode / errmsg as the Java callers read it.
 *
 * - Regions: a fixed tree matching src/main/assets/area_data.json, ids packed as
 *   province << 16 | city << 8 | county. Sites (agent stations) are the cities.
 * - Network: Init2 must run before Connect (else errcode -2) and drops any session; the calls
 *   below need Connect (else -11) and a device login (else -21).
 * - Accounts (vehicle owners: usertype 3, free level) are those that registration keeps in the
 *   stand-in server named by the system property ydt.base.url (read through JNI as the Java code
 *   reads it): a login asks it whether the name is registered (/Service/lookfor.asp, else -22) and
 *   checks the password (/api/accountLogin) or, for UsrSmsLogin, the SMS code (/api/phoneLogin),
 *   else -23; a server that can't be reached gives -13. The login's answer gives the account's ID
 *   check, publish permission, agent numbers and registered city (the site when the login has no
 *   coordinates).
 * - Messages: published messages with id, hash, state (0 open, 1 done, 2 deleted), who viewed
 *   them and how often they were called; searches filter open messages by region and words.
 */
#include <jni.h>
#include <math.h>
#include <netdb.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#define PAGE 20
#define MAX_USERS 256
#define MAX_MSGS 1024
#define MAX_VIEWS 64

typedef struct { int id; const char *name; const char *shortName; const char *fullName; double lng, lat; } Loc;

static const Loc LOCS[] = {
    {720896, "北京市", "北京", "北京市", 116.405285, 39.904989},
    {721152, "北京市", "北京", "北京市", 116.405285, 39.904989},
    {721157, "朝阳区", "朝阳", "北京市朝阳区", 116.443108, 39.921470},
    {721160, "海淀区", "海淀", "北京市海淀区", 116.298056, 39.959912},
    {2031616, "上海市", "上海", "上海市", 121.472644, 31.231706},
    {2031872, "上海市", "上海", "上海市", 121.472644, 31.231706},
    {2031887, "浦东新区", "浦东", "上海市浦东新区", 121.544346, 31.221461},
    {2031884, "闵行区", "闵行", "上海市闵行区", 121.381709, 31.112813},
    {2883584, "广东省", "广东", "广东省", 113.280637, 23.125178},
    {2883840, "广州市", "广州", "广东省广州市", 113.280637, 23.125178},
    {2883846, "天河区", "天河", "广东省广州市天河区", 113.361200, 23.124680},
    {2883851, "白云区", "白云", "广东省广州市白云区", 113.273238, 23.157367},
    {2884352, "深圳市", "深圳", "广东省深圳市", 114.085947, 22.547},
    {2884356, "福田区", "福田", "广东省深圳市福田区", 114.055036, 22.52233},
    {2884357, "南山区", "南山", "广东省深圳市南山区", 113.930478, 22.533191},
    {2162688, "浙江省", "浙江", "浙江省", 120.153576, 30.287459},
    {2162944, "杭州市", "杭州", "浙江省杭州市", 120.153576, 30.287459},
    {2162950, "西湖区", "西湖", "浙江省杭州市西湖区", 120.130203, 30.259324},
    {2162954, "余杭区", "余杭", "浙江省杭州市余杭区", 120.299376, 30.419045},
    {2163200, "宁波市", "宁波", "浙江省宁波市", 121.549792, 29.868388},
    {2163212, "鄞州区", "鄞州", "浙江省宁波市鄞州区", 121.546603, 29.816511},
    {2163203, "海曙区", "海曙", "浙江省宁波市海曙区", 121.550752, 29.874903},
    {2752512, "湖北省", "湖北", "湖北省", 114.298572, 30.584355},
    {2752768, "武汉市", "武汉", "湖北省武汉市", 114.298572, 30.584355},
    {2752774, "武昌区", "武昌", "湖北省武汉市武昌区", 114.316464, 30.554224},
    {2752779, "洪山区", "洪山", "湖北省武汉市洪山区", 114.343796, 30.500247},
};
#define LOC_COUNT ((int) (sizeof(LOCS) / sizeof(LOCS[0])))

typedef struct {
    char name[64], carNumber[32], carKey[32];
    char agentPhone[128];
    int userid, locId, carState, carLines, auth, newmsgfreight;
    double x, y;
    float carLength, carVolume;
} User;

typedef struct {
    long long id;
    int hash, from, to, state, calls, viewCount, owner;
    char *content, *tel;
    int viewers[MAX_VIEWS];
    long long viewTimes[MAX_VIEWS];
} Msg;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int inited, connected;
static User users[MAX_USERS];
static int userCount;
static int current = -1;
static Msg msgs[MAX_MSGS];
static int msgCount;
static long long nextMsgId = 10001;
/* the last search filter, which refresh (mode 0 with a token) and more (mode 1) page through */
static int *filterFrom, filterFromLen, *filterTo, filterToLen;
static char *filterKey;

/* ---------------------------------------------------------------- helpers */

typedef struct { char *p; size_t len, cap; } Buf;

static void bput(Buf *b, const char *fmt, ...) {
    va_list ap;
    for (;;) {
        va_start(ap, fmt);
        int n = vsnprintf(b->p ? b->p + b->len : NULL, b->p ? b->cap - b->len : 0, fmt, ap);
        va_end(ap);
        if (b->p && b->len + n < b->cap) { b->len += n; return; }
        b->cap = (b->cap + n + 1) * 2;
        b->p = realloc(b->p, b->cap);
    }
}

static void bstr(Buf *b, const char *s) {
    bput(b, "\"");
    for (; s && *s; s++) {
        if (*s == '"' || *s == '\\') bput(b, "\\%c", *s);
        else if ((unsigned char) *s < 0x20) bput(b, "\\u%04x", *s);
        else bput(b, "%c", *s);
    }
    bput(b, "\"");
}

static jstring done(JNIEnv *env, Buf *b) {
    jstring s = (*env)->NewStringUTF(env, b->p ? b->p : "");
    free(b->p);
    pthread_mutex_unlock(&lock);
    return s;
}

static jstring answer(JNIEnv *env, int success, int errcode, const char *errmsg) {
    Buf b = {0};
    bput(&b, "{\"success\":%d,\"errcode\":%d,\"errmsg\":", success, errcode);
    bstr(&b, errmsg);
    bput(&b, "}");
    return done(env, &b);
}

static char *cstr(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *u = (*env)->GetStringUTFChars(env, s, NULL);
    char *c = strdup(u);
    (*env)->ReleaseStringUTFChars(env, s, u);
    return c;
}

static int *ints(JNIEnv *env, jintArray a, int *len) {
    *len = a ? (*env)->GetArrayLength(env, a) : 0;
    int *v = malloc(sizeof(int) * (*len + 1));
    if (*len) (*env)->GetIntArrayRegion(env, a, 0, *len, v);
    return v;
}

static const Loc *findLoc(int id) {
    for (int i = 0; i < LOC_COUNT; i++) if (LOCS[i].id == id) return &LOCS[i];
    return NULL;
}

static int parentOf(int id) {
    if (id & 0xff) return id & 0xffff00;
    if (id & 0xff00) return id & 0xff0000;
    return 0;
}

/* whether loc lies in area (0 is the whole country) */
static int within(int loc, int area) {
    for (int l = loc; ; l = parentOf(l)) {
        if (l == area) return 1;
        if (l == 0) return 0;
    }
}

static double distance(const Loc *a, const Loc *b) {
    double r = 6371000.0, k = M_PI / 180.0;
    double dlat = (b->lat - a->lat) * k, dlng = (b->lng - a->lng) * k;
    double h = sin(dlat / 2) * sin(dlat / 2) + cos(a->lat * k) * cos(b->lat * k) * sin(dlng / 2) * sin(dlng / 2);
    return 2 * r * asin(sqrt(h));
}

static int nearestCounty(double x, double y) {
    Loc here = {0, "", "", "", x, y};
    int best = 0;
    double bestDist = 1e18;
    for (int i = 0; i < LOC_COUNT; i++) {
        if (!(LOCS[i].id & 0xff)) continue;
        double d = distance(&here, &LOCS[i]);
        if (d < bestDist) { bestDist = d; best = LOCS[i].id; }
    }
    return best;
}

static Msg *findMsg(long long id) {
    for (int i = 0; i < msgCount; i++) if (msgs[i].id == id) return &msgs[i];
    return NULL;
}

/* 0 when the session may go on, else the error code that tells why not */
static int sessionError(void) {
    if (!inited) return -2;
    if (!connected) return -11;
    if (current < 0) return -21;
    return 0;
}

static const char *sessionMessage(int code) {
    return code == -2 ? "需要初始化" : code == -11 ? "需要连接服务器" : "需要登录";
}

#define NEED_SESSION() do { int e_ = sessionError(); if (e_) return answer(env, 0, e_, sessionMessage(e_)); } while (0)
#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_cyderia_mpc_MpClnt_##name

static void putUser(Buf *b, const User *u) {
    bput(b, "\"userid\":%d,\"usertype\":3,\"level\":0,\"auth\":%d,\"newmsgfreight\":%d,\"agentphone\":",
            u->userid, u->auth, u->newmsgfreight);
    bstr(b, u->agentPhone);
    bput(b, ",\"userident\":");
    bstr(b, u->name);
    bput(b, ",\"username\":");
    bstr(b, u->name);
    int site = u->locId ? (u->locId & 0xffff00) : 0;
    bput(b, ",\"loc_id\":%d,\"usersite\":%d,\"agentsite\":%d,\"carnumber\":", u->locId, site, site);
    bstr(b, u->carNumber);
    bput(b, ",\"carlength\":%.1f,\"carstate\":%d", u->carLength, u->carState);
}

static void putMsg(Buf *b, const Msg *m) {
    bput(b, "{\"id\":%lld,\"hash\":%d,\"from\":%d,\"to\":%d,\"content\":", m->id, m->hash, m->from, m->to);
    bstr(b, m->content);
    bput(b, ",\"user\":");
    bstr(b, users[m->owner].name);
    bput(b, "}");
}

/* ---------------------------------------------------------------- init and regions */

FN(jstring, Init2)(JNIEnv *env, jclass c, jobject act, jstring virt, jint mode) {
    pthread_mutex_lock(&lock);
    inited = 1;
    connected = 0;
    current = -1;
    return answer(env, 1, 0, "");
}

FN(jstring, Tick)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    return answer(env, 1, 0, "");
}

FN(jstring, LocIdToName2)(JNIEnv *env, jclass c, jint id, jint ext) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    const Loc *l = findLoc(id);
    if (id == 0) bput(&b, "全国");
    else if (!l) bput(&b, "");
    else if (ext == 0) bput(&b, "%s", l->name);
    else if (ext == 1 || !(id & 0xff)) bput(&b, "%s", l->shortName);
    else bput(&b, "%s%s", findLoc(parentOf(id))->shortName, l->shortName);
    return done(env, &b);
}

FN(jint, LocNameToId)(JNIEnv *env, jclass c, jstring name) {
    char *n = cstr(env, name);
    int id = 0;
    for (int i = 0; i < LOC_COUNT && !id; i++)
        if (!strcmp(n, LOCS[i].fullName) || !strcmp(n, LOCS[i].name) || !strcmp(n, LOCS[i].shortName)) id = LOCS[i].id;
    free(n);
    return id;
}

FN(jstring, GetLoc)(JNIEnv *env, jclass c, jint id) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"items\":[");
    int n = 0;
    for (int i = 0; i < LOC_COUNT; i++) {
        if (LOCS[i].id == 0 || parentOf(LOCS[i].id) != id || LOCS[i].id == id) continue;
        bput(&b, "%s{\"id\":%d,\"name\":", n++ ? "," : "", LOCS[i].id);
        bstr(&b, LOCS[i].name);
        bput(&b, ",\"iscity\":%d,\"fullName\":", (LOCS[i].id & 0xff) ? 0 : 1);
        bstr(&b, LOCS[i].fullName);
        bput(&b, "}");
    }
    bput(&b, "]}");
    return done(env, &b);
}

FN(jstring, GetSite)(JNIEnv *env, jclass c, jint id) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"items\":[");
    int n = 0;
    for (int i = 0; i < LOC_COUNT; i++) {
        int l = LOCS[i].id;
        if ((l & 0xff) || !(l & 0xff00) || !within(l, id)) continue;
        bput(&b, "%s{\"id\":%d,\"name\":", n++ ? "," : "", l);
        bstr(&b, LOCS[i].name);
        bput(&b, "}");
    }
    bput(&b, "]}");
    return done(env, &b);
}

/* the counties within `radius` km of location `id`, as a JSON array of ids */
FN(jstring, GetNear)(JNIEnv *env, jclass c, jint id, jint radius) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    bput(&b, "[");
    const Loc *from = findLoc(id);
    int n = 0;
    for (int i = 0; from && i < LOC_COUNT; i++) {
        if (!(LOCS[i].id & 0xff) || LOCS[i].id == id) continue;
        if (distance(from, &LOCS[i]) <= radius * 1000.0) bput(&b, "%s%d", n++ ? "," : "", LOCS[i].id);
    }
    bput(&b, "]");
    return done(env, &b);
}

FN(jstring, SiteIdToName)(JNIEnv *env, jclass c, jint id) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    const Loc *l = findLoc(id);
    bput(&b, "%s", l && (id & 0xff00) && !(id & 0xff) ? l->name : "");
    return done(env, &b);
}

/* the city whose full name starts the given name, or whose name it holds; 0 for none */
FN(jint, SiteNameToId)(JNIEnv *env, jclass c, jstring name) {
    char *n = cstr(env, name);
    int id = 0;
    size_t best = 0;
    for (int i = 0; i < LOC_COUNT; i++) {
        int l = LOCS[i].id;
        if ((l & 0xff) || !(l & 0xff00) || !*n) continue;
        size_t fl = strlen(LOCS[i].fullName);
        if ((!strncmp(n, LOCS[i].fullName, fl) || strstr(n, LOCS[i].name)) && fl > best) { best = fl; id = l; }
    }
    free(n);
    return id;
}

FN(jint, SiteToLoc)(JNIEnv *env, jclass c, jint id) {
    return findLoc(id) && (id & 0xff00) && !(id & 0xff) ? id : 0;
}

FN(jstring, LocDist)(JNIEnv *env, jclass c, jint a, jint b2) {
    pthread_mutex_lock(&lock);
    Buf b = {0};
    const Loc *la = findLoc(a), *lb = findLoc(b2);
    bput(&b, "%d", la && lb ? (int) distance(la, lb) : 0);
    return done(env, &b);
}

/* ---------------------------------------------------------------- connection and login */

static jstring doConnect(JNIEnv *env) {
    if (!inited) return answer(env, 0, -2, "需要初始化");
    connected = 1;
    return answer(env, 1, 0, "");
}

FN(jstring, Connect)(JNIEnv *env, jclass c, jstring server) {
    pthread_mutex_lock(&lock);
    return doConnect(env);
}

FN(jstring, ConnectPart)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    return doConnect(env);
}

FN(jstring, Disconnect)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    connected = 0;
    current = -1;
    return answer(env, 1, 0, "");
}

/* One exchange with the stand-in server that ydt.base.url (http://host:port/) names: the HTTP
 * status, 0 when it can't be reached; *reply gets the answer's body (free it). */
static int http(JNIEnv *env, const char *method, const char *path, const char *json, char **reply) {
    *reply = NULL;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "ydt.base.url");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    if (!value) return 0;
    char *url = cstr(env, value), host[256], port[8] = "80";
    int ok = sscanf(url, "http://%255[^:/]:%7[0-9]", host, port) >= 1;
    free(url);
    struct addrinfo hints = {0}, *addr = NULL;
    hints.ai_socktype = SOCK_STREAM;
    if (!ok || getaddrinfo(host, port, &hints, &addr)) return 0;
    int fd = socket(addr->ai_family, SOCK_STREAM, 0);
    struct timeval wait = {10, 0};
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &wait, sizeof(wait));
    ok = fd >= 0 && !connect(fd, addr->ai_addr, addr->ai_addrlen);
    freeaddrinfo(addr);
    Buf b = {0};
    if (ok) {
        bput(&b, "%s %s HTTP/1.0\r\nHost: %s:%s\r\nContent-Type: application/json\r\nContent-Length: %zu\r\nConnection: close\r\n\r\n%s",
                method, path, host, port, json ? strlen(json) : 0, json ? json : "");
        ok = send(fd, b.p, b.len, MSG_NOSIGNAL) == (ssize_t) b.len;
        b.len = 0;
        char chunk[4096];
        for (ssize_t n; ok && (n = recv(fd, chunk, sizeof(chunk), 0)) > 0; ) bput(&b, "%.*s", (int) n, chunk);
    }
    if (fd >= 0) close(fd);
    int status = 0;
    char *bodyStart = b.p ? strstr(b.p, "\r\n\r\n") : NULL;
    if (ok && bodyStart && sscanf(b.p, "HTTP/%*s %d", &status) == 1) *reply = strdup(bodyStart + 4);
    free(b.p);
    return *reply ? status : 0;
}

/* The value of "key" in a JSON answer (a number or a string), copied into out; "" when it has none. */
static void jsonValue(const char *json, const char *key, char *out, size_t size) {
    char pattern[64];
    snprintf(pattern, sizeof(pattern), "\"%s\":", key);
    const char *p = json ? strstr(json, pattern) : NULL;
    size_t n = 0;
    if (p) {
        p += strlen(pattern);
        const char *end = *p == '"' ? "\"" : ",}";
        if (*p == '"') p++;
        while (p[n] && !strchr(end, p[n]) && n + 1 < size) n++;
        memcpy(out, p, n);
    }
    out[n] = 0;
}

/* The number (or number string) under "key" in a JSON answer, 0 when it has none. */
static int jsonInt(const char *json, const char *key) {
    char value[16];
    jsonValue(json, key, value, sizeof(value));
    return atoi(value);
}

/* Whether the stand-in server has the account and takes its password (for an SMS login, the SMS
 * code): 0 when so, else the error code. *account gets the login's answer (free it). */
static int checkAccount(JNIEnv *env, const char *name, const char *secret, int sms, char **account) {
    Buf path = {0}, body = {0};
    bput(&path, "/Service/lookfor.asp?tel=");
    for (const unsigned char *p = (const unsigned char *) name; *p; p++) bput(&path, "%%%02X", *p);
    char *reply;
    int status = http(env, "GET", path.p, NULL, &reply), result = status == 200 ? 0 : -13;
    free(path.p);
    char *found = reply;
    while (found && *found && strchr(" \r\n\t", *found)) found++;
    if (!result && !*found) result = -22;
    free(reply);
    if (result) return result;
    bput(&body, sms ? "{\"login_id\":" : "{\"user_name\":");
    bstr(&body, name);
    bput(&body, sms ? ",\"sms_captcha\":" : ",\"user_pwd\":");
    bstr(&body, secret);
    bput(&body, "}");
    status = http(env, "POST", sms ? "/api/phoneLogin" : "/api/accountLogin", body.p, &reply);
    free(body.p);
    char *code = reply ? strstr(reply, "\"code\":") : NULL;
    result = status != 200 || !code ? -13 : atoi(code + 7) == 0 ? 0 : atoi(code + 7) == 1 ? -23 : -25;
    *account = reply;
    return result;
}

static jstring login(JNIEnv *env, jstring cert, jstring auth, double x, double y, int sms) {
    if (!inited) return answer(env, 0, -2, "需要初始化");
    if (!connected) return answer(env, 0, -11, "需要连接服务器");
    char *name = cstr(env, cert), *secret = cstr(env, auth);
    int u = -1;
    char *account = NULL;
    for (int i = 0; i < userCount; i++) if (!strcmp(users[i].name, name)) u = i;
    int refused = !*name || strlen(name) >= sizeof(users[0].name) ? -22 : checkAccount(env, name, secret, sms, &account);
    jstring r = NULL;
    if (refused == -13) {
        r = answer(env, 0, -13, "连接服务器失败");
    } else if (refused == -22 || (u < 0 && userCount == MAX_USERS)) {
        r = answer(env, 0, -22, "用户不存在");
    } else if (refused == -23) {
        r = answer(env, 0, -23, sms ? "验证码错误" : "密码错误");
    } else if (refused) {
        r = answer(env, 0, refused, "账号不可用");
    } else {
        if (u < 0) {
            u = userCount++;
            memset(&users[u], 0, sizeof(User));
            strcpy(users[u].name, name);
            users[u].userid = 1000 + u;
        }
        current = u;
        users[u].auth = jsonInt(account, "auth");
        users[u].newmsgfreight = jsonInt(account, "newmsgfreight");
        jsonValue(account, "agentphone", users[u].agentPhone, sizeof(users[u].agentPhone));
        int area = jsonInt(account, "area_code");
        if (x != 0 || y != 0) {
            users[u].x = x;
            users[u].y = y;
            users[u].locId = nearestCounty(x, y);
        } else if (area) {
            users[u].locId = (area / 10000) << 16 | (area / 100 % 100) << 8 | area % 100;
        }
        Buf b = {0};
        bput(&b, "{\"success\":1,\"errcode\":0,");
        putUser(&b, &users[u]);
        bput(&b, "}");
        free(name);
        free(secret);
        free(account);
        return done(env, &b);
    }
    free(name);
    free(secret);
    free(account);
    return r;
}

FN(jstring, UsrDevLogin)(JNIEnv *env, jclass c, jstring cert, jstring auth, jint ident, jdouble x, jdouble y, jint chid, jint mode) {
    pthread_mutex_lock(&lock);
    return login(env, cert, auth, x, y, 0);
}

/* signs the number in with the SMS code sent to it instead of the password */
FN(jstring, UsrSmsLogin)(JNIEnv *env, jclass c, jstring cert, jstring auth, jint ident, jdouble x, jdouble y, jint chid, jint mode) {
    pthread_mutex_lock(&lock);
    return login(env, cert, auth, x, y, 1);
}

FN(jstring, GetUsrInfo)(JNIEnv *env, jclass c, jstring session) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,");
    putUser(&b, &users[current]);
    bput(&b, "}");
    return done(env, &b);
}

FN(jstring, UsrSetPos)(JNIEnv *env, jclass c, jint from, jint to, jint ident, jdouble x, jdouble y, jint chid, jint mode) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    users[current].x = x;
    users[current].y = y;
    users[current].locId = nearestCounty(x, y);
    return answer(env, 1, 0, "");
}

FN(jstring, UsrCarSetInfo)(JNIEnv *env, jclass c, jstring number, jfloat len, jfloat carry, jfloat h, jfloat w, jfloat vol, jstring key) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    char *n = cstr(env, number), *k = cstr(env, key);
    snprintf(users[current].carNumber, sizeof(users[current].carNumber), "%s", n);
    snprintf(users[current].carKey, sizeof(users[current].carKey), "%s", k);
    users[current].carLength = len;
    users[current].carVolume = vol;
    free(n);
    free(k);
    return answer(env, 1, 0, "");
}

FN(jstring, UsrCarSetStat)(JNIEnv *env, jclass c, jint stat, jintArray values, jstring key) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    users[current].carState = stat;
    users[current].carLines = values ? (*env)->GetArrayLength(env, values) : 0;
    return answer(env, 1, 0, "");
}

/* ---------------------------------------------------------------- messages */

FN(jstring, JniUsrMsgNew)(JNIEnv *env, jclass c, jint put, jint from, jint to, jstring cnt, jstring tel, jint rid, jint try) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    char *content = cstr(env, cnt);
    if (!*content) { free(content); return answer(env, 0, -42, "内容不能为空"); }
    if (!findLoc(from) || !findLoc(to)) { free(content); return answer(env, 0, -46, "地址不对"); }
    for (int i = 0; i < msgCount; i++) {
        if (msgs[i].owner == current && msgs[i].state == 0 && !strcmp(msgs[i].content, content)) {
            free(content);
            Buf b = {0};
            bput(&b, "{\"success\":1,\"errcode\":0,\"id\":0,\"hash\":0}");
            return done(env, &b);
        }
    }
    if (msgCount == MAX_MSGS) { free(content); return answer(env, 0, -44, "发布过于频繁"); }
    Msg *m = &msgs[msgCount++];
    memset(m, 0, sizeof(Msg));
    m->id = nextMsgId++;
    unsigned h = 5381;
    for (const char *p = content; *p; p++) h = h * 33 + (unsigned char) *p;
    m->hash = (int) (h & 0x7fffffff);
    m->from = from;
    m->to = to;
    m->owner = current;
    m->content = content;
    m->tel = cstr(env, tel);
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"id\":%lld,\"hash\":%d}", m->id, m->hash);
    return done(env, &b);
}

FN(jstring, JniUsrMsgChg)(JNIEnv *env, jclass c, jlong id, jint reason, jint kind) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Msg *m = findMsg(id);
    if (!m || m->state != 0 || m->owner != current) return answer(env, 0, -50, "未找到对应信息");
    m->state = kind;
    return answer(env, 1, 0, "");
}

FN(jstring, MsgGetExInfo)(JNIEnv *env, jclass c, jlong id, jstring key) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Msg *m = findMsg(id);
    if (!m || m->state != 0) return answer(env, 0, 1, "信息已失效");
    int seen = m->owner == current;
    for (int i = 0; i < m->viewCount && i < MAX_VIEWS; i++) if (m->viewers[i] == current) seen = 1;
    if (!seen) {
        if (m->viewCount < MAX_VIEWS) {
            m->viewers[m->viewCount] = current;
            m->viewTimes[m->viewCount] = (long long) time(NULL) * 1000;
        }
        m->viewCount++;
    }
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"id\":%lld,\"user\":", m->id);
    bstr(&b, users[m->owner].name);
    bput(&b, ",\"photoident\":");
    bstr(&b, users[m->owner].name);
    bput(&b, ",\"tel\":");
    bstr(&b, m->tel);
    bput(&b, ",\"content\":");
    bstr(&b, m->content);
    bput(&b, "}");
    return done(env, &b);
}

/* who viewed an open message, PAGE at a time; ext is the cursor the last page returned */
FN(jstring, MsgGetView)(JNIEnv *env, jclass c, jstring ext, jlong id) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Msg *m = findMsg(id);
    if (!m || m->state != 0) return answer(env, 0, -50, "未找到对应信息");
    char *cursor = cstr(env, ext);
    int start = atoi(cursor), kept = m->viewCount < MAX_VIEWS ? m->viewCount : MAX_VIEWS;
    free(cursor);
    if (start < 0) start = 0;
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"count\":%d,\"items\":[", m->viewCount);
    int i = start;
    for (; i < kept && i < start + PAGE; i++) {
        bput(&b, "%s{\"username\":", i > start ? "," : "");
        bstr(&b, users[m->viewers[i]].name);
        bput(&b, ",\"time\":%lld}", m->viewTimes[i]);
    }
    bput(&b, "],\"session\":\"%d\"}", i);
    return done(env, &b);
}

FN(jstring, MsgAddCall)(JNIEnv *env, jclass c, jlong id, jstring con) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Msg *m = findMsg(id);
    if (!m || m->state != 0) return answer(env, 0, 1, "信息已失效");
    m->calls++;
    return answer(env, 1, 0, "");
}

/* the current user's open messages */
FN(jstring, JniUsrMsg)(JNIEnv *env, jclass c, jstring loc, jint rel) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"session\":\"\",\"items\":[");
    int n = 0;
    for (int i = msgCount - 1; i >= 0; i--) {
        if (msgs[i].owner != current || msgs[i].state != 0) continue;
        if (n++) bput(&b, ",");
        putMsg(&b, &msgs[i]);
    }
    bput(&b, "]}");
    return done(env, &b);
}

static int matchesAny(int loc, const int *areas, int len) {
    if (len == 0) return 1;
    for (int i = 0; i < len; i++) if (within(loc, areas[i])) return 1;
    return 0;
}

static int matchesKey(const char *content, const char *key) {
    if (!key || !*key) return 1;
    char *copy = strdup(key), *save = NULL;
    int hit = 0;
    for (char *w = strtok_r(copy, ",", &save); w && !hit; w = strtok_r(NULL, ",", &save))
        if (*w && strstr(content, w)) hit = 1;
    free(copy);
    return hit;
}

/* open messages by region (avExtra: from areas, avFrom: to areas) and words, newest first */
FN(jstring, MsgCrossFilte)(JNIEnv *env, jclass c, jstring token, jint mode, jint cat, jintArray extra, jintArray fromArr, jstring key) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    char *tok = cstr(env, token);
    int start = 0;
    if (*tok) {
        start = mode == 1 ? atoi(tok) : 0;
    } else {
        free(filterFrom);
        free(filterTo);
        free(filterKey);
        filterFrom = ints(env, extra, &filterFromLen);
        filterTo = ints(env, fromArr, &filterToLen);
        filterKey = cstr(env, key);
    }
    free(tok);
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"items\":[");
    int skipped = 0, n = 0;
    for (int i = msgCount - 1; i >= 0 && n < PAGE; i--) {
        Msg *m = &msgs[i];
        if (m->state != 0 || !matchesAny(m->from, filterFrom, filterFromLen)
                || !matchesAny(m->to, filterTo, filterToLen) || !matchesKey(m->content, filterKey)) continue;
        if (skipped++ < start) continue;
        if (n++) bput(&b, ",");
        putMsg(&b, m);
    }
    bput(&b, "],\"session\":\"%d\"}", start + n);
    return done(env, &b);
}

/* ---------------------------------------------------------------- vehicles */

/* other users who set car details, nearest to (lat, lng) first is not kept: in join order */
FN(jstring, JniIdStSeek)(JNIEnv *env, jclass c, jstring token, jint cat, jint sender, jint size, jdouble lat, jdouble lng, jint refMin, jfloat fm, jfloat fl, jint tmm, jint tml) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    char *tok = cstr(env, token);
    int start = atoi(tok), n = 0, skipped = 0;
    free(tok);
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,\"items\":[");
    for (int i = 0; i < userCount && n < PAGE; i++) {
        if (i == current || !users[i].carNumber[0]) continue;
        if (fm > 0 && users[i].carLength < fm) continue;
        if (skipped++ < start) continue;
        bput(&b, "%s{", n++ ? "," : "");
        putUser(&b, &users[i]);
        bput(&b, "}");
    }
    bput(&b, "],\"session\":\"%d\"}", start + n);
    return done(env, &b);
}

FN(jstring, JniIdStGet)(JNIEnv *env, jclass c, jstring carNo, jint relink) {
    pthread_mutex_lock(&lock);
    NEED_SESSION();
    char *id = cstr(env, carNo);
    int u = -1;
    for (int i = 0; i < userCount && u < 0; i++)
        if (!strcmp(users[i].name, id) || (users[i].carNumber[0] && !strcmp(users[i].carNumber, id))) u = i;
    free(id);
    if (u < 0) return answer(env, 0, -51, "用户不存在");
    Buf b = {0};
    bput(&b, "{\"success\":1,\"errcode\":0,");
    putUser(&b, &users[u]);
    bput(&b, "}");
    return done(env, &b);
}
