/*
 * Connects screen listeners to the remote message service and to the local publish-history table.
 * Remote requests are observables from MpcService, and each result is turned into a success or
 * error call on a listener wrapped by ViewListenerProxy. Local queries and updates run in
 * Observable.create blocks on a new thread and deliver on the Android main thread. A publish
 * writes its record locally under the id the server returns; the publishing list later asks the
 * server about each older record in turn and marks the ones it no longer finds with state 3.
 * Visitor-list paging keeps the server's session token in one instance field, so the first page
 * sets up the token for later pages.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ErrorAction;
import com.cyderia.core.listener.ListListener2;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.database.DaoManager;
import com.cyderia.data.database.dao.DaoSession;
import com.cyderia.data.database.dao.PublishHistoryDao;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.constant.OptionData;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.MessageInfo;
import com.cyderia.data.module.RecognizeParseResult;
import com.cyderia.data.module.SearchItem;
import com.cyderia.data.module.User;
import com.cyderia.data.module.VisitedItem;
import com.cyderia.data.remote.mpc.MpcService;
import com.cyderia.mpc.MpcResult;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageCore {

    /**
     * Key under which a visitor-list result carries the paging token that is stored in session.
     */
    private static final String SESSION = "session";
    /**
     * Key under which the first visitor-list page carries the total visitor count passed to the
     * listener.
     */
    private static final String COUNT = "count";

    // 自动发布参数：重复间隔与次数
    private static final int REPEAT_INTERVAL = 10;
    private static final int REPEAT_COUNT = 60;

    /**
     * Latest paging token from a visitor-list reply. It is null until getMessageVisited succeeds
     * once, and each successful page replaces it. There is one value per instance, shared by every
     * message id.
     */
    private String session;

    /**
     * Fetches one message's details by the search item's id and content. An OK result is read as a
     * MessageInfo and passed to onSuccess. A failed result passes its code and the markup built by
     * getFailReason to onError. Errors thrown by the stream go to ErrorAction.
     */
    public void getMessage(final SearchItem searchItem, final ActionListener<MessageInfo> listener) {
        // The proxied listener is the one the callbacks use, so all results pass through
        // ViewListenerProxy rather than reaching the caller's listener directly.
        final ActionListener<MessageInfo> actionListener = ViewListenerProxy.proxy(listener);

        Observable<MpcResult> observable = MpcService.getMessage(searchItem.id, searchItem.content);
        observable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    MessageInfo messageInfo = (MessageInfo) mpcResult.asResult(MessageInfo.class);
                    actionListener.onSuccess(messageInfo);
                } else {
                    actionListener.onError(mpcResult.getErrCode(), getFailReason(mpcResult.getErrCode(), mpcResult.getErrMsg()));
                }
            }
        }, new ErrorAction(actionListener));
    }

    /**
     * Builds the error text for getMessage as font-tagged markup. It opens a red span, adds a
     * fixed lead sentence and then a clause chosen by errCode, and closes the span at the end. A
     * clickable action is put in by closing the red span, adding a green underlined span and
     * reopening red, so the text stays red around the link. For example, code 1 gives the lead
     * sentence, the expired-or-deleted clause and the closing tag.
     */
    private String getFailReason(int errCode, String defaultErrMsg) {
        // The current user is read once and used only by cases 3 and 4, which branch on its type,
        // authentication, location id and plan.
        final User user = UserManager.getUser();
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='red'>");
        sb.append("无法获得联系方式与用户信息；");
        switch (errCode) {
            case 233: // 游客
                // Tells a guest to register and log in, with a green link, and adds a newline
                // after the sentence.
                sb.append("游客不能获取联系方式，你可以点击</font><font color='#45c01a'><u>注册登录</u></font><font color='red'>，成为一点通正式用户。");
                sb.append("\n");
                break;

            case 1:
                sb.append("因为信息已失效或已被删除");
                break;

            case 2:
                sb.append("因为发布者失效、所有相关信息已被删除");
                break;

            case 3: // 定位受限
                // For user type 1, the message says such users can see other cities' messages only
                // while located in their registered city. For every other type, the text depends
                // on authentication and location.
                if (user.getUserType() == 1) {
                    sb.append("货站类用户定位在注册城市时才能查看外地信息；");

                    // A loc_id of 0 is treated as having no current location, so the text asks the
                    // user to check phone settings and offers a relocate link instead of naming a
                    // place.
                    if (user.loc_id == 0) {
                        sb.append("不能获得当前位置，请检查手机设置；可以点击</font><font color='#45c01a'><u>重新定位</u></font><font color='red'>，重新获取信息。");
                    } else {
                        // Both ids are shown as names through MpcHelper, so the user can compare
                        // the current location with the registered site.
                        sb.append("当前位置：").append(MpcHelper.locIdToName(user.loc_id)).append("，注册城市：").append(MpcHelper.siteIdToName(user.usersite));
                    }
                } else {
                    // Authenticated users of other types need a location and are blocked when they
                    // stay too long in one area; the stay-day count from the user is shown. Users
                    // who are not authenticated get a link to authenticate instead.
                    if (user.isAuth()) {
                        if (user.loc_id == 0) {
                            sb.append("车主类认证用户必须提供定位；不能获得当前位置，请检查手机设置；可以点击</font><font color='#45c01a'><u>重新定位</u></font><font color='red'>，重新获取信息。");
                        } else {
                            sb.append("车主类认证用户不能长时间停留在单个地区不移动；当前定位：")
                                    .append(MpcHelper.locIdToName(user.loc_id))
                                    .append("，未移动天数：").append(user.getStayDay());
                        }
                    } else {
                        sb.append("车主类用户未认证时不能查看非注册城市信息；可以点击</font><font color='#45c01a'><u>去认证</u></font><font color='red'>，提升用户级别。");
                    }
                }
                break;

            case 4:
                sb.append("已达到当前用户能查看的最大信息条数");
                // Only users whose type is not 1 get advice after the limit sentence. An
                // authenticated user of type 3 gets an upgrade link if free, or the agent's site
                // name and phone if primary. Other authenticated users get no extra text.
                if (user.getUserType() != 1) {
                    if (user.isAuth()) {
                        if (user.getUserType() == 3) {
                            if (user.isFreeUser()) {
                                sb.append("，你可以点击</font><font color='#45c01a'><u>去升级</u></font><font color='red'>，提升用户级别。").append("\n");
                            } else if (user.isPrimaryUser()) {
                                sb.append("，你可以联系所属管理单位，更改用户级别，提高查看条数与权限").append("\n")
                                        .append(user.getAgentSiteName()).append(user.getAgentPhone());
                            }
                        }
                    } else {
                        // Users who are not authenticated are told that authentication raises the
                        // view limit and are given a link to it.
                        sb.append("，认证可以提高查看条数，点击</font><font color='#45c01a'><u>去认证</u></font><font color='red'>，提升用户级别。");
                    }
                }
                break;

            case 5: // 城市
                sb.append("已达到当前用户能查看的最大城市个数");
                break;

            default:
                // For any unlisted code, the code and the server's message are joined into the
                // text, followed by a green retry link. The final closing tag then closes that
                // green span.
                sb.append("可能是网络问题(" + errCode + defaultErrMsg + ")，</font><font color='#45c01a'><u>点击重新获取</u>");
        }
        sb.append("</font>");
        return sb.toString();
    }

    /**
     * Reports to the server that the given mobile number contacted the message. No listener is
     * used; success, failure and stream errors are only printed to standard error.
     */
    public void callMessage(SearchItem searchItem, String mobile) {
        Observable<MpcResult> mpcResultObservable = MpcService.callMessage(searchItem.id, mobile);
        mpcResultObservable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    System.err.println("上传联系信息成功");
                } else {
                    System.err.println("上传联系信息失败");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                System.err.println("上传联系信息失败");
            }
        });
    }

    /**
     * Publishes a record and, on success, stores it locally. Before the request the record is
     * stamped with put 2, the text built by formatContent, the current time and state 0. State 0
     * is one of the two states loadPublishingMessage lists.
     */
    public void publish(final PublishHistory publishHistory, final String name, final ActionListener<Void> listener) {
        publishHistory.setPut(2);
        publishHistory.setContent(formatContent(publishHistory));
        publishHistory.setPutTime(System.currentTimeMillis());
        publishHistory.setState(0);

        final int repeatInterval;
        final int repeatCount;
        // Only auto records send a repeat schedule to the server, as interval 10 and count 60.
        // Manual records send 0 and 0.
        if (publishHistory.getIsAuto()) {
            repeatInterval = REPEAT_INTERVAL;
            repeatCount = REPEAT_COUNT;
        } else {
            repeatInterval = 0;
            repeatCount = 0;
        }
        final ActionListener<Void> actionListener = ViewListenerProxy.proxy(listener);
        Observable<MpcResult> observable = MpcService.publish(publishHistory.getPut(),
                publishHistory.getFrom(), publishHistory.getTo(), publishHistory.getContent(), name,
                repeatInterval, repeatCount);
        observable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    long id = mpcResult.getLongValue("id");
                    // An OK reply with id 0 means the server found the same text published
                    // recently, so nothing is saved and the listener gets error code 0.
                    if (id == 0) {
                        actionListener.onError(0, "相同的信息在最近发布成功，本次发布被取消");
                    } else {
                        // The server's hash is kept on the record because updateMessageState sends
                        // it back with the id.
                        int hash = mpcResult.getIntValue("hash");
                        publishHistory.setHash(hash);
                        DaoSession daoSession = DaoManager.getDaoSession();
                        PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                        // A record republished from history still has its old local key. That row
                        // is deleted first, and the record is inserted again under the server's
                        // id, so the local key always matches the server's id.
                        if (publishHistory.getId() != null && publishHistory.getId() != 0) {
                            publishHistoryDao.deleteByKey(publishHistory.getId());
                        }
                        publishHistory.setId(id);
                        publishHistoryDao.insert(publishHistory);
                        actionListener.onSuccess(null);
                    }
                } else {
                    actionListener.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(actionListener));
    }

    /**
     * Builds the published text from the record's fields, joined by ASCII commas. The route comes
     * first, then the cargo (weight in tons, size in cubic metres, name or a default word for
     * goods), then the vehicle wanted, then optional freight, loading day and remark. The trailing
     * comma is replaced by a full stop.
     */
    private String formatContent(PublishHistory publishHistory) {
        StringBuilder sb = new StringBuilder();
        sb.append(MpcHelper.locIdToName(publishHistory.getFrom())).append(publishHistory.getFromAddress())
                .append("->").append(MpcHelper.locIdToName(publishHistory.getTo())).append(publishHistory.getToAddress())
                .append(",");
        // The cargo clause always starts with the word for "have", and the vehicle clause below
        // with the word for "want", even when their optional fields are empty.
        sb.append("有");
        if (publishHistory.getCargoWeight() != null && !publishHistory.getCargoWeight().isEmpty()) {
            sb.append(publishHistory.getCargoWeight()).append("吨");
        }
        if (publishHistory.getCargoSize() != null && !publishHistory.getCargoSize().isEmpty()) {
            sb.append(publishHistory.getCargoSize()).append("方");
        }
        if (publishHistory.getCargoName() != null && !publishHistory.getCargoName().isEmpty()) {
            sb.append(publishHistory.getCargoName());
        } else {
            sb.append("货");
        }
        sb.append(",");
        sb.append("求");
        if (publishHistory.getCarLength() != null && !publishHistory.getCarLength().isEmpty()) {
            sb.append(publishHistory.getCarLength());
        }
        if (publishHistory.getCarName() != null && !publishHistory.getCarName().isEmpty()) {
            sb.append(publishHistory.getCarName());
        }
        sb.append(",");
        if (publishHistory.getFreight() != null && !publishHistory.getFreight().isEmpty()) {
            sb.append("运费").append(publishHistory.getFreight()).append(publishHistory.getFreightUnit()).append(",");
        }
        if (publishHistory.getLoadDay() != null && !publishHistory.getLoadDay().isEmpty()) {
            sb.append(publishHistory.getLoadDay()).append(publishHistory.getLoadTime()).append("可装货,");
        }
        if (publishHistory.getRemark() != null && !publishHistory.getRemark().isEmpty()) {
            // Full-width commas in the remark become ASCII commas, so the text uses one separator
            // style.
            sb.append(publishHistory.getRemark().replaceAll("，", ",")).append(",");
        }
        // Every clause before this point ends with a comma, so this removes exactly one. For
        // example, with only a weight of 10 set, the text ends "…,有10吨货,求." because the empty
        // vehicle clause leaves "求," and its comma is dropped here.
        sb.deleteCharAt(sb.length() - 1);
        sb.append(".");
        return sb.toString();
    }

    /**
     * Loads records in state 0 or 3, newest put time first, on a new thread. On the main thread, a
     * non-empty list is passed through checkOutDay before it reaches the listener. A null or empty
     * list is returned at once.
     */
    public void loadPublishingMessage(final ActionListener<List<PublishHistory>> listener) {
        final ActionListener<List<PublishHistory>> actionListener = ViewListenerProxy.proxy(listener);
        Observable<List<PublishHistory>> observable = Observable.create(new Observable.OnSubscribe<List<PublishHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishHistory>> subscriber) {
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                List<PublishHistory> dataList = publishHistoryDao.queryBuilder()
                        .whereOr(PublishHistoryDao.Properties.State.eq(0), PublishHistoryDao.Properties.State.eq(3))
                        .orderDesc(PublishHistoryDao.Properties.PutTime)
                        .list();
                subscriber.onNext(dataList);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishHistory>>() {
                    @Override
                    public void call(List<PublishHistory> publishHistories) {
                        if (publishHistories == null || publishHistories.size() == 0) {
                            actionListener.onSuccess(publishHistories);
                            return;
                        }
                        checkOutDay(publishHistories, 0, actionListener);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Walks the list one entry at a time by recursion; each step starts the next only after its
     * own server reply or error. Entries already in state 3, and entries put after today's
     * midnight, are skipped without a request. An older entry that the server reports as not found
     * is set to state 3 and updated in the database. The listener gets the whole list, with those
     * changes applied in place, once index passes the end. For example, with states [3, 0 put
     * today, 0 put yesterday], only the third entry is queried.
     */
    private void checkOutDay(final List<PublishHistory> publishHistories, final int index, final ActionListener<List<PublishHistory>> actionListener) {
        if (index >= publishHistories.size()) {
            actionListener.onSuccess(publishHistories);
            return;
        }
        final PublishHistory publishHistory = publishHistories.get(index);
        if (publishHistory.getState() == 3) {
            checkOutDay(publishHistories, index + 1, actionListener);
            return;
        }

        // Midnight of today in the device's time zone, worked out again at every step. An entry
        // put after this moment was published today and is not checked with the server.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final long time = calendar.getTimeInMillis();
        if (publishHistory.getPutTime() > time) {
            // 发布时间为今天，继续
            checkOutDay(publishHistories, index + 1, actionListener);
            return;
        }

        // The visitor-list request is used here only to ask whether the message still exists. An
        // empty session is sent, and the shared session field is neither read nor changed.
        Observable<MpcResult> observable = MpcService.getMessageVisited("", publishHistory.getId());
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MpcResult>() {
                    @Override
                    public void call(MpcResult mpcResult) {
                        if (!mpcResult.isOk()) {
                            // Only this exact server message marks an entry as gone. Other
                            // failures, like stream errors below, leave the entry unchanged and
                            // just move on, so one failed request does not stop the walk.
                            if ("未找到对应信息".equals(mpcResult.getErrMsg())) {
                                // 失效
                                DaoSession daoSession = DaoManager.getDaoSession();
                                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                                publishHistory.setState(3);
                                publishHistoryDao.update(publishHistory);
                            }
                        }
                        checkOutDay(publishHistories, index + 1, actionListener);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        checkOutDay(publishHistories, index + 1, actionListener);
                    }
                });
    }

    /**
     * Loads records with the given state, filtered by from and to only when each is non-zero. If
     * key has entries, they are matched against the content with LIKE and combined by OR. For
     * example, state 1, from 0, to 5 and keys [a, b] give State = 1 AND To = 5 AND (Content LIKE
     * %a% OR Content LIKE %b%). Results are newest first.
     */
    public void loadPublishedMessage(final int from, final int to, final List<String> key, final int state, ActionListener<List<PublishHistory>> listener) {
        final ActionListener<List<PublishHistory>> actionListener = ViewListenerProxy.proxy(listener);
        Observable<List<PublishHistory>> observable = Observable.create(new Observable.OnSubscribe<List<PublishHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishHistory>> subscriber) {
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                QueryBuilder<PublishHistory> publishQueryBuilder = publishHistoryDao.queryBuilder();
                WhereCondition condition = PublishHistoryDao.Properties.State.eq(state);
                if (from != 0) {
                    condition = publishQueryBuilder.and(condition, PublishHistoryDao.Properties.From.eq(from));
                }
                if (to != 0) {
                    condition = publishQueryBuilder.and(condition, PublishHistoryDao.Properties.To.eq(to));
                }
                // An empty key list adds no content filter, so every record matching state, from
                // and to is returned.
                if (key.size() > 0) {
                    WhereCondition keyCondition = PublishHistoryDao.Properties.Content.like("%" + key.get(0) + "%");
                    if (key.size() > 1) {
                        for (int i = 1; i < key.size(); i++) {
                            keyCondition = publishQueryBuilder.or(keyCondition, PublishHistoryDao.Properties.Content.like("%" + key.get(i) + "%"));
                        }
                    }
                    condition = publishQueryBuilder.and(condition, keyCondition);
                }

                List<PublishHistory> dataList = publishHistoryDao.queryBuilder()
                        .where(condition)
                        .orderDesc(PublishHistoryDao.Properties.PutTime)
                        .list();
                subscriber.onNext(dataList);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishHistory>>() {
                    @Override
                    public void call(List<PublishHistory> publishHistories) {
                        actionListener.onSuccess(publishHistories);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Loads records marked often, newest put time first, on a new thread, and delivers them on the
     * main thread.
     */
    public void loadOftenPublishMessage(ActionListener<List<PublishHistory>> listener) {
        final ActionListener<List<PublishHistory>> actionListener = ViewListenerProxy.proxy(listener);
        Observable<List<PublishHistory>> observable = Observable.create(new Observable.OnSubscribe<List<PublishHistory>>() {
            @Override
            public void call(Subscriber<? super List<PublishHistory>> subscriber) {
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao dao = daoSession.getPublishHistoryDao();
                List<PublishHistory> dataList = dao.queryBuilder()
                        .where(PublishHistoryDao.Properties.IsOften.eq(true))
                        .orderDesc(PublishHistoryDao.Properties.PutTime)
                        .list();
                subscriber.onNext(dataList);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PublishHistory>>() {
                    @Override
                    public void call(List<PublishHistory> publishHistories) {
                        actionListener.onSuccess(publishHistories);
                    }
                }, new ErrorAction(actionListener));
    }

    // 改变主要是改State状态
    public void updateMessageState(final PublishHistory publishHistory, final int state, ActionListener<PublishHistory> listener) {
        // The id is unboxed into a long here, so the record must already have a key. A null hash
        // is sent as 0.
        final ActionListener<PublishHistory> actionListener = ViewListenerProxy.proxy(listener);
        long id = publishHistory.getId();
        Observable<MpcResult> observable = MpcService.updateMessageState(id,
                publishHistory.getHash() == null ? 0 : publishHistory.getHash(), state);

        observable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                // Any error code of zero or above counts as success, and only then are the new
                // state and the database row changed. A negative code leaves the record as it was
                // and goes to onError.
                if (mpcResult.getErrCode() >= 0) {
                    // 成功
                    publishHistory.setState(state);

                    DaoSession daoSession = DaoManager.getDaoSession();
                    PublishHistoryDao daoDao = daoSession.getPublishHistoryDao();
                    daoDao.update(publishHistory);

                    actionListener.onSuccess(publishHistory);

                } else {
                    // 失败
                    actionListener.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(actionListener));
    }

    /**
     * Sets the often flag on the given object and writes it to its existing row on a new thread.
     * The same object is passed back on the main thread.
     */
    public void saveOftenState(final PublishHistory publishHistory, ActionListener<PublishHistory> listener) {
        final ActionListener<PublishHistory> actionListener = ViewListenerProxy.proxy(listener);
        Observable<PublishHistory> observable = Observable.create(new Observable.OnSubscribe<PublishHistory>() {
            @Override
            public void call(Subscriber<? super PublishHistory> subscriber) {
                publishHistory.setIsOften(true);
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                publishHistoryDao.update(publishHistory);
                subscriber.onNext(publishHistory);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishHistory>() {
                    @Override
                    public void call(PublishHistory publishHistory) {
                        actionListener.onSuccess(publishHistory);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Clears the often flag and writes the row, like saveOftenState, and passes the same object
     * back.
     */
    public void removeOftenState(final PublishHistory publishHistory, ActionListener<PublishHistory> listener) {
        final ActionListener<PublishHistory> actionListener = ViewListenerProxy.proxy(listener);
        Observable<PublishHistory> observable = Observable.create(new Observable.OnSubscribe<PublishHistory>() {
            @Override
            public void call(Subscriber<? super PublishHistory> subscriber) {
                publishHistory.setIsOften(false);
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                publishHistoryDao.update(publishHistory);
                subscriber.onNext(publishHistory);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishHistory>() {
                    @Override
                    public void call(PublishHistory publishHistory) {
                        actionListener.onSuccess(publishHistory);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Removes the record's row on a new thread and passes the deleted object back on the main
     * thread, so the screen can drop it from its list.
     */
    public void deleteMessage(final PublishHistory publishHistory, ActionListener<PublishHistory> listener) {
        final ActionListener<PublishHistory> actionListener = ViewListenerProxy.proxy(listener);
        Observable<PublishHistory> observable = Observable.create(new Observable.OnSubscribe<PublishHistory>() {
            @Override
            public void call(Subscriber<? super PublishHistory> subscriber) {
                DaoSession daoSession = DaoManager.getDaoSession();
                PublishHistoryDao publishHistoryDao = daoSession.getPublishHistoryDao();
                publishHistoryDao.delete(publishHistory);
                subscriber.onNext(publishHistory);
            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishHistory>() {
                    @Override
                    public void call(PublishHistory publishHistory) {
                        actionListener.onSuccess(publishHistory);
                    }
                }, new ErrorAction(actionListener));
    }

    /**
     * Loads the first page of a message's visitors with an empty session. An OK reply stores its
     * session token for getMessageVisitedMore and passes the items and total count to onSuccess.
     */
    public void getMessageVisited(long id, final ListListener2<VisitedItem> listener) {
        final ListListener2<VisitedItem> listListener = ViewListenerProxy.proxy(listener);
        Observable<MpcResult> observable = MpcService.getMessageVisited("", id);
        observable.subscribe(new Action1<MpcResult>() {
            @Override
            public void call(MpcResult mpcResult) {
                if (mpcResult.isOk()) {
                    session = mpcResult.getStringValue(SESSION);
                    int count = mpcResult.getIntValue(COUNT);
                    List<VisitedItem> visitedItems = (List) mpcResult.asItemList(VisitedItem.class);
                    listListener.onSuccess(visitedItems, count, 0);
                } else {
                    listListener.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                }
            }
        }, new ErrorAction(listListener));
    }

    /**
     * Loads the next visitor page with the stored token and replaces the token with the one in the
     * reply. With no token yet, it falls back to the first-page request, so the listener gets
     * onSuccess instead of onMoreSuccess.
     */
    public void getMessageVisitedMore(long id, ListListener2<VisitedItem> listener) {
        if (session == null) {
            getMessageVisited(id, listener);
        } else {
            final ListListener2<VisitedItem> listListener = ViewListenerProxy.proxy(listener);
            Observable<MpcResult> observable = MpcService.getMessageVisited(session, id);
            observable.subscribe(new Action1<MpcResult>() {
                @Override
                public void call(MpcResult mpcResult) {
                    if (mpcResult.isOk()) {
                        session = mpcResult.getStringValue(SESSION);
                        List<VisitedItem> visitedItems = (List) mpcResult.asItemList(VisitedItem.class);
                        listListener.onMoreSuccess(visitedItems);
                    } else {
                        listListener.onError(mpcResult.getErrCode(), mpcResult.getErrMsg());
                    }
                }
            }, new ErrorAction(listListener));
        }
    }

    /**
     * Turns recognized speech into search input on a new thread. Full-width commas and full stops
     * are removed first. Text containing the word for "clear" emits null. Text with one or more
     * characters on each side of "到" becomes a from-to pair of location ids. Any other text
     * becomes a goods key from OptionData.checkGoods.
     */
    public void parseRecognizeResult(final String recognizeResult, ActionListener<RecognizeParseResult> listener) {
        final ActionListener<RecognizeParseResult> actionListener = ViewListenerProxy.proxy(listener);
        Observable<RecognizeParseResult> observable = Observable.create(new Observable.OnSubscribe<RecognizeParseResult>() {
            @Override
            public void call(Subscriber<? super RecognizeParseResult> subscriber) {
                String result = recognizeResult.replaceAll("，", "").replaceAll("。", "");
                if (result.contains("清空")) {
                    // The listener's onSuccess receives null in this case, which tells it to clear
                    // the search rather than apply a result.
                    subscriber.onNext(null);
                    return;
                }
                RecognizeParseResult parseResult = new RecognizeParseResult();
                Pattern pattern = Pattern.compile(".+到.+");
                Matcher matcher = pattern.matcher(result);
                if (matcher.matches()) {
                    // The split happens at the first "到", so for "A到B到C" the start is "A" and the
                    // end is "B到C". Each side is then looked up with MpcHelper.findLocationId.
                    int indexOf = result.indexOf("到");
                    String begin = result.substring(0, indexOf);
                    String end = result.substring(indexOf + 1);
                    int from = MpcHelper.findLocationId(begin);
                    int to = MpcHelper.findLocationId(end);
                    parseResult.setFrom(from);
                    parseResult.setTo(to);
                    subscriber.onNext(parseResult);
                } else {
                    String key = OptionData.checkGoods(result);
                    parseResult.setKey(key);
                    subscriber.onNext(parseResult);
                }

            }
        });
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecognizeParseResult>() {
                    @Override
                    public void call(RecognizeParseResult recognizeParseResult) {
                        actionListener.onSuccess(recognizeParseResult);
                    }
                }, new ErrorAction(actionListener));
    }

}
