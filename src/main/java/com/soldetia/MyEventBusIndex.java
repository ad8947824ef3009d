/*
 * Maps each subscriber class to the methods EventBus should call on it, so that once this index is
 * added to an EventBus builder, registering an object can skip scanning its class for annotated
 * handlers. A static initializer fills one HashMap through putIndex, with one SimpleSubscriberInfo
 * per class. After that, getSubscriberInfo is the only read path the library uses. Each entry
 * gives a method name, its single event parameter type and a delivery thread, and sometimes a
 * priority and a sticky flag. When building subscriptions the library looks up that declared
 * method by name and type and fails with an EventBusException if none exists, so renaming a
 * handler or changing its parameter type must be mirrored here.
 */
package com.soldetia;

import com.dou361.ijkplayer.bean.LiveState;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.DiscoveryToLoginEvent;
import com.lornerix.wealth.model.bean.GiftListBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.VideoIDBean;
import com.lornerix.wealth.model.event.AlbumTypeEvent;
import com.lornerix.wealth.model.event.BannedEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumDelEvent;
import com.lornerix.wealth.model.event.ChangeMessageNumEvent;
import com.lornerix.wealth.model.event.ChangePageEvent;
import com.lornerix.wealth.model.event.ChangePhoneNumber;
import com.lornerix.wealth.model.event.ChangeQuestionGoldEvent;
import com.lornerix.wealth.model.event.ChangeUserEvent;
import com.lornerix.wealth.model.event.ChannelManagerEvent;
import com.lornerix.wealth.model.event.EditTextEvent;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.model.event.FirstRefreshHomeListEvent;
import com.lornerix.wealth.model.event.GeniusInfoEvent;
import com.lornerix.wealth.model.event.GiftArticleEvent;
import com.lornerix.wealth.model.event.GiftDialogEvent;
import com.lornerix.wealth.model.event.GiftEvent;
import com.lornerix.wealth.model.event.GiftListEvent;
import com.lornerix.wealth.model.event.GiftListLiveDetailEvent;
import com.lornerix.wealth.model.event.GiftStateEvent;
import com.lornerix.wealth.model.event.HomeMicroEvent;
import com.lornerix.wealth.model.event.IsPushNetworkEvent;
import com.lornerix.wealth.model.event.IsScrollEvent;
import com.lornerix.wealth.model.event.LiveDestroyEvent;
import com.lornerix.wealth.model.event.MessageRefreshEvent;
import com.lornerix.wealth.model.event.MicroEvent;
import com.lornerix.wealth.model.event.NetEvent;
import com.lornerix.wealth.model.event.NewLabelEvent;
import com.lornerix.wealth.model.event.OnLineUserCountEvent;
import com.lornerix.wealth.model.event.PersonHeadUrlEvent;
import com.lornerix.wealth.model.event.PositionEvent;
import com.lornerix.wealth.model.event.PushLiveRankEvent;
import com.lornerix.wealth.model.event.PushMainLitsPositionEvent;
import com.lornerix.wealth.model.event.RefreshHomeListEvent;
import com.lornerix.wealth.model.event.RefreshMainEvent;
import com.lornerix.wealth.model.event.RefreshMineEvent;
import com.lornerix.wealth.model.event.RefreshQuestionDetailEvent;
import com.lornerix.wealth.model.event.RefreshQuestionSquareEvent;
import com.lornerix.wealth.model.event.RefreshUserAccountActicity;
import com.lornerix.wealth.model.event.RegisterEvent;
import com.lornerix.wealth.model.event.SecondCommentDismissEvent;
import com.lornerix.wealth.model.event.SelectChangeEvent;
import com.lornerix.wealth.model.event.SignedPushEvent;
import com.lornerix.wealth.model.event.SimpleListEvent;
import com.lornerix.wealth.model.event.UnReadCountEvent;
import com.lornerix.wealth.model.event.UpdateSystemMsgStatusEvent;
import com.lornerix.wealth.model.event.WxLoginEvent;
import com.lornerix.wealth.view.AppUpdate.AppDownLoadEvent;
import com.lornerix.wealth.view.AppUpdate.DownLoadPushEvent;
import com.lornerix.wealth.view.AppUpdate.MainDownLoadPushEvent;
import com.lornerix.wealth.view.AppUpdate.SignToArticlesEvent;
import com.lornerix.wealth.view.AppUpdate.SignToMainEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Lookup table of EventBus subscriber methods, keyed by subscriber class. */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact runtime class handed to the lookup, so a subclass of a listed class has
     * no entry under its own key. Written only inside the static block, so after class
     * initialization the map is never modified and concurrent lookups see it complete.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Iteration order of the HashMap does not matter because the map is only ever read by key.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The second argument, true, lets EventBus go on to this class's superclass after taking
        // these methods, so handlers declared in a base class are still found; the library stops
        // at framework packages such as java. and android. The name "onEventLiveState" appears
        // twice with different event types. Because the lookup uses name plus parameter type,
        // these are two distinct overloads, and each gets its own subscription.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.VideoWatchDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLiveState", LiveState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", GiftDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLiveState", GiftListLiveDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", NetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBannedEvent", BannedEvent.class, ThreadMode.MAIN),
        }));

        // MessageQuestionFragment, MessageCommentFragment and MessageSystemFragment also subscribe
        // to MessageRefreshEvent, so one post reaches every one of these four fragments that is
        // registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MessageInvitationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", MessageRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.AskQuestionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", SelectChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.RegisterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", RegisterEvent.class, ThreadMode.MAIN),
        }));

        // AnalyzeTypeBean is a model bean used as an event type. Any posted object of that type
        // reaches onAddChannelEvent, whoever posted it. ExitPushEvent is also handled by
        // MainActivity and HomeListFragment.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ExitPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddChannelEvent", AnalyzeTypeBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", SignedPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", RefreshMainEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChannelEvent", ChannelManagerEvent.class, ThreadMode.MAIN),
        }));

        // The nested class literal GiftListBean.ListBean is what EventBus matches against a posted
        // object's class. TextLiveDetailActivity registers the same onSendGiftEvent shape, so one
        // gift item posted while both are registered reaches both. "onNetEvent" here is two
        // overloads, one taking NetEvent and one taking EditTextEvent.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.LiveDetailCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendGiftEvent", GiftListBean.ListBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGiftStateEvent", GiftStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", NetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", EditTextEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form adds priority and sticky. Priority 0 equals the default used by
        // the shorter form. With sticky true, registering immediately delivers the most recent
        // SimpleListEvent sent with postSticky, if there is one. Example: if a SimpleListEvent was
        // posted sticky before this fragment existed, it still receives that event once when it
        // registers, and then every later post as normal.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.TextLiveListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTypeEvent", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSimpleList", SimpleListEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // onTypeEvent takes a plain String, as it does in TextLiveListFragment,
        // WealthOpenClassroomFragment and WealthClassicalFragment. ConsumeRecordActivity's
        // getTimeEvetn also takes String. Every String posted on the bus therefore reaches all of
        // these that are registered, with no way to tell the targets apart by type.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.VideoLiveListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTypeEvent", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLiveDestroy", LiveDestroyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSimpleList", SimpleListEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // LoginActivity and AccountSettingActivity also handle WxLoginEvent. When several are
        // registered, each receives the post; with equal priority 0 the library calls them in the
        // order they registered.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.WithdrawalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", WxLoginEvent.class, ThreadMode.MAIN),
        }));

        // These two handlers share one name but take different parameter types, so posting either
        // event type reaches only its matching overload.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", PersonHeadUrlEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", RefreshMineEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MineQuestionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangeQuestionGoldEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.MineInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangeUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", SelectChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ArticlesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSignThread", SignToArticlesEvent.class, ThreadMode.MAIN),
        }));

        // SecondCommentDismissEvent is also handled by QuestionDetailActivity. EditTextEvent goes
        // to "onNetEvent" here and in both live detail screens.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.ArticleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", SecondCommentDismissEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", GiftArticleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", EditTextEvent.class, ThreadMode.MAIN),
        }));

        // The delivery thread comes only from the ThreadMode argument, never from the method name.
        // This handler runs on the main thread, either directly or posted there, depending on
        // which thread posted the event.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.SystemSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAsyncThread", DownLoadPushEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ApplyAgentCertificateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", GeniusInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", WxLoginEvent.class, ThreadMode.MAIN),
        }));

        // With ThreadMode.ASYNC, each AppDownLoadEvent is handed to a thread from the bus's
        // executor, never the posting thread or the main thread. The handler can therefore run
        // long work without stalling the poster, but it must not touch views directly. This is the
        // only entry in the table that is not MAIN.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.view.AppUpdate.MainUpdateService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAsyncThread", AppDownLoadEvent.class, ThreadMode.ASYNC),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.QuestionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", SecondCommentDismissEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", RefreshQuestionDetailEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.UserAccountActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", RefreshUserAccountActicity.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.WealthOpenClassroomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTypeEvent", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.GiftListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", GiftListEvent.class, ThreadMode.MAIN),
        }));

        // Two overloads of onEventRefreshData. HomeListFragment declares the MsgOrTextMsgBean
        // overload as well, so that bean reaches both fragments when both are registered.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MicroArticleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshData", MicroEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRefreshData", MsgOrTextMsgBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.TextLiveDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendGiftEvent", GiftListBean.ListBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", NetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", EditTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangeMessageNumEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", ChangeMessageNumDelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", UpdateSystemMsgStatusEvent.class, ThreadMode.MAIN),
        }));

        // With an index, the handler name need not start with "on". Any name works as long as the
        // class declares a method with that name and exactly the listed parameter type.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.AlbumDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getVideoIDEvent", VideoIDBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getPositionEvent", PositionEvent.class, ThreadMode.MAIN),
        }));

        // LiveDetailFragment subscribes to OnLineUserCountEvent under the same method name, so a
        // single count update reaches both.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.TextLiveInstructorDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLineUserCountEvent", OnLineUserCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.ApplyForProfessionalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangePageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MessageQuestionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", MessageRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.AddLableActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangeUserEvent.class, ThreadMode.MAIN),
        }));

        // This BannedEvent subscription is sticky. The other BannedEvent subscribers (both live
        // detail activities and ContributionListFragment) are not, so only this activity gets an
        // earlier sticky BannedEvent replayed on registration; the rest see only posts made while
        // they are registered.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.TextLiveRankActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBannedEvent", BannedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MessageCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", MessageRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.QuestionsQuareFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", RefreshQuestionSquareEvent.class, ThreadMode.MAIN),
        }));

        // onGiftEvent takes GiftEvent. GiftStateEvent, GiftListEvent and GiftArticleEvent are
        // separate types with their own subscribers.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ContributionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGiftEvent", GiftEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBannedEvent", BannedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.MessageSystemFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", MessageRefreshEvent.class, ThreadMode.MAIN),
        }));

        // HomeListFragment also subscribes to IsScrollEvent, so each post reaches both fragments
        // if both are registered.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ArticelFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", IsScrollEvent.class, ThreadMode.MAIN),
        }));

        // All six handlers are delivered on the main thread. Different event types share the names
        // "onEventAsyncThread" and "onEventABCDThread", so the class must declare one overload per
        // listed parameter type.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAsyncThread", DiscoveryToLoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnReadCountEvent", UnReadCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", ExitPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", PushMainLitsPositionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventAsyncThread", MainDownLoadPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventSignThread", SignToMainEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.LiveDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLineUserCountEvent", OnLineUserCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.AccountSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", WxLoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChangePhoneNumber", ChangePhoneNumber.class, ThreadMode.MAIN),
        }));

        // ApplyAgentCertificateFragment and ApplyProfessionalItemFragment also handle
        // GeniusInfoEvent.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ApplyProfessionalCertificateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", GeniusInfoEvent.class, ThreadMode.MAIN),
        }));

        // This handler takes String, the same type as the onTypeEvent subscribers, so it also
        // receives every String they do.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.ConsumeRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getTimeEvetn", String.class, ThreadMode.MAIN),
        }));

        // Of these six handlers only the FirstRefreshHomeListEvent one is sticky. A refresh posted
        // with postSticky before this fragment registers is delivered to it on registration, while
        // the other five types arrive only when posted afterwards.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.HomeListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshData", MsgOrTextMsgBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRefreshData", HomeMicroEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", ExitPushEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", IsScrollEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", RefreshHomeListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRefrashHome", FirstRefreshHomeListEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Unlike the other onTypeEvent entries, this one takes AlbumTypeEvent, so posted Strings
        // do not reach this fragment.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.WealthCompetitiveClassroomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTypeEvent", AlbumTypeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.WealthClassicalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTypeEvent", String.class, ThreadMode.MAIN),
        }));

        // These entries are the same, in the same order, as those for VideoWatchDetailActivity.
        // Each class is keyed separately, so editing one block leaves the other class's
        // subscriptions unchanged.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.LiveDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventLiveState", LiveState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", GiftDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventLiveState", GiftListLiveDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNetEvent", NetEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBannedEvent", BannedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.ApplyProfessionalItemFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", SelectChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", NewLabelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", GeniusInfoEvent.class, ThreadMode.MAIN),
        }));

        // PushLiveRankEvent and IsPushNetworkEvent each have no other subscriber in this table.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.fragment.VideoWatchDetailSubRankFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAsyncThread", PushLiveRankEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", IsPushNetworkEvent.class, ThreadMode.MAIN),
        }));

        // These are the same three message-count events as MessageFragment, so an activity and a
        // fragment registered together each receive every post.
        putIndex(new SimpleSubscriberInfo(com.lornerix.wealth.ui.activity.MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventABCDThread", ChangeMessageNumEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", ChangeMessageNumDelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventABCDThread", UpdateSystemMsgStatusEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Uses the class reported by the info object as the key, so the map key always matches the
     * class the entry describes.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces any earlier value, so a second block for the same class would
        // silently drop the first block's methods. Each class appears only once in the static
        // block.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus's method finder for each class it visits while walking the registering
     * object's class hierarchy.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Plain key lookup on Class identity, with no walk up the hierarchy.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result unchanged, so a listed class yields its
        // SimpleSubscriberInfo and any other class yields null.
        if (info != null) {
            return info;
        } else {
            // A null result makes EventBus consult its other indexes, if any, and otherwise scan
            // that class by reflection. This applies to unlisted classes, including subclasses of
            // listed ones.
            return null;
        }
    }
}
