/*
 * Binds the Java side to the native library mpcv6 through static native methods that mostly return
 * Strings. It also defines negative int return codes grouped by tens: -1x network, -2x login, -3x
 * rate, -4x new message, -5x user. Thin Java wrappers fix one argument of a native call, such as a
 * mode, page flag or token. For paged calls the first request passes an empty token, and later
 * "Refresh" or "More" calls pass back a caller-held string.
 */
package com.cyderia.mpc;

public class MpClnt {

    static {
        // Runs once at class initialization; if the library cannot be loaded the JVM throws
        // UnsatisfiedLinkError, so the first use of the class fails.
        System.loadLibrary("mpcv6");
    }

    //初始化返回码
    static final public int ecNeedUpgrade = -1;
    /**
     * Init codes sit in the single digits, below the network range that starts at -11.
     */
    static final public int ecNeedInit = -2;

    //网络动作返回码
    public static final int ecNeedConnect = -11;
    public static final int ecNeedConnectPart = -12;
    public static final int ecConnectFail = -13;
    public static final int ecCommFail = -14;
    public static final int ecSessionInvalid = -15;

    //用户登录返回码
    public static final int ecNeedLogin = -21;
    public static final int ecLoginUid = -22;
    public static final int ecLoginPwd = -23;
    public static final int ecLoginMid = -24;
    public static final int ecLoginSvcOut = -25;
    public static final int ecLoginLevel = -26;


    public static final int ecHitTooFast = -31;

    public static final int ecNewMsgLevel = -41;  //权限不足
    public static final int ecNewMsgCntLen = -42; //内容过长
    public static final int ecNewMsgTelLen = -43; //电话过长
    public static final int ecNewMsgInterval = -44; //间隔过短
    public static final int ecNewMsgFromTo = -46; //地址不对
    public static final int ecNewMsgFrom = -47; //始发不对
    public static final int ecNewMsgCntTel = -48; //电话号码不做在 msg里

    public static final int ecUsrNotFound = -51; //用户不存在或密码错误
    /**
     * An alias with the same value, -21, so it compares equal to ecNeedLogin.
     */
    public static final int ecNeedNeedLogin = ecNeedLogin;

    /**
     * 客户端初始化，模式固定为 0
     */
    public static String Init(Object mainAct, String virt) {
        // Always uses mode 0; call Init2 directly to choose another mode.
        return Init2(mainAct, virt, 0);
    }

    public native static String Init2(Object mainAct, String virt, int mode);

    public native static String Tick();

    //Native函数..............

    public native static String LocIdToName2(int id, int ext);

    public native static int LocNameToId(String sName);

    //获取下级, 可能需要注意线程问题！

    public native static String GetLoc(int id);

    public native static String GetSite(int id);

    public native static String GetNear(int lat, int lng);

    public native static String SiteIdToName(int id);

    public native static int SiteNameToId(String sName);

    public native static int SiteToLoc(int id);

    public native static String GetUsrInfo(String sSession);

    //网络处理 - 应该放在单独的线程完成

    public native static String Connect(String sSession);

    public native static String ConnectPart();

    public native static String Disconnect();

    public static String LocIdToName(int id) {
        // Passes ext 0 for the default name form.
        return LocIdToName2(id, 0);
    }

    /**
     * 用户登录入口
     */
    public native static String UsrDevLogin(String sCert, String sAuth, int avIdent, double x, double y, int chid, int mode);

    public native static String UsrSmsLogin(String sCert, String sAuth, int avIdent, double x, double y, int chid, int mode);

    public native static String UsrSetPos(int avFrom, int avTo, int avIdent, double x, double y, int chid, int mode);

    public native static String UsrCarSetInfo(String sNumber, float swLength, float swCarry, float swHeight, float swWidth, float swVolume, String sKey);

    public native static String UsrCarSetStat(int liStat, int[] iaValue, String sKey);

    public native static String JniUsrMsg(String sLoc, int aiRel);

    public static String UsrMsg() {
        // An empty session and flag 0 request the first page.
        return JniUsrMsg("", 0);
    }

    public static String UsrMsgRefresh(String sSession) {
        // Flag 0 with the given session reloads the current position.
        return JniUsrMsg(sSession, 0);
    }

    public static String UsrMsgMore(String sSession) {
        // Flag 1 with the session requests the next page.
        return JniUsrMsg(sSession, 1);
    }

    public native static String MsgGetExInfo(long eaId, String sKey);

    public native static String MsgGetView(String sExt, long exId);

    public native static String JniUsrMsgNew(int avPut, int avFrom, int avTo, String sCnt, String sTel, int avRid, int avTry);

    // 发布类型固定为 2，avPut 不使用
    public static String JniUsrMsgNewF2(int avPut, int avFrom, int avTo, String sCnt, String sTel, int avRid, int avTry) {
        // Whatever avPut the caller passes is replaced by 2 before the native call.
        return JniUsrMsgNew(2, avFrom, avTo, sCnt, sTel, avRid, avTry);
    }

    public native static String JniUsrMsgChg(long eaID, int alRsn, int alKind);

    public native static String MsgAddCall(long exId, String svCon);

    //MsgFilte本身的可配置

    public native static String MsgCrossFilte(String sToken, int mode, int MsgCat, int[] avExtra, int[] avFrom, String avKey);

    public static String MsgFilteEx(int MsgCat, int[] avExtra, int[] avFrom, String avKey) {
        // An empty token with mode 0 starts a new filter from the given category, extras, origins
        // and key.
        return MsgCrossFilte("", 0, MsgCat, avExtra, avFrom, avKey);
    }

    public static String MsgFilteExRefresh(String sCont) {
        // Keeps the token with mode 0 and blanks the filter arguments, so the filter held under
        // the token applies.
        return MsgCrossFilte(sCont, 0, 0, null, null, "");
    }

    public static String MsgFilteExMore(String sCont) {
        // Mode 1 with the token asks for the next batch.
        return MsgCrossFilte(sCont, 1, 0, null, null, "");
    }

    //更标准的IdStSeek -- 这个token不应该直接外面传的

    public native static String JniIdStSeek(String sToken, int MsgCat, int avSender, int avSize, double lat, double lng, int RefMin, float Fm, float Fl, int Tmm, int Tml);

    public static String IdStSeek(int MsgCat, int avSender, int avSize, double lat, double lng, int RefMin, float Fm, float Fl, int Tmm) {
        // Starts a new search with an empty token and 0 in the last native slot, so the default
        // order applies.
        return JniIdStSeek("", MsgCat, avSender, avSize, lat, lng, RefMin, Fm, Fl, Tmm, 0);
    }

    public static String IdStSeekOrder(int MsgCat, int avSender, int avSize, double lat, double lng, int RefMin, float Fm, float Fl, int Tmm, int orderBy) {
        // orderBy is passed in the slot the native signature names Tml.
        return JniIdStSeek("", MsgCat, avSender, avSize, lat, lng, RefMin, Fm, Fl, Tmm, orderBy);
    }

    public static String IdStSeekMore(String sCont) {
        // Only the continuation token matters here; every numeric argument is zero.
        return JniIdStSeek(sCont, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public native static String JniIdStGet(String sCarNo, int aiRelink);

    public static String IdStGet(String sCarNo) {
        // aiRelink 0 selects the plain lookup.
        return JniIdStGet(sCarNo, 0);
    }

    public static String IdStGetFree(String sCarNo) {
        // aiRelink 1 is the only difference from IdStGet.
        return JniIdStGet(sCarNo, 1);
    }

    public native static String LocDist(int alWhat, int alWar);
}
