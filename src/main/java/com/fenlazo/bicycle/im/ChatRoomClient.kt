/*
 * Joins a NetEase IM chat room for a course session, sends chat and training data into it, and
 * turns incoming messages into ImMsg lists for a ChatRoomListener. enterChatRoom stores the user
 * fields. If the SDK has not reported init yet, it starts SDK init and registers observers one
 * second later. Otherwise it goes straight to checkNickAndEnter. That method logs in through a
 * backend-issued account if needed, syncs the IM nickname, and then enters the room. Entering
 * builds a Flowable whose emitter is fed by the receive observer and by this client's own sent
 * texts. Messages can be sent only after roomId is set, and release tears all of it down.
 */
package com.fenlazo.bicycle.im

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * A process-wide singleton, reached through the companion, so all state below survives between
 * rooms until release resets part of it.
 */
class ChatRoomClient private constructor() {
    /**
     * Filled by doLogin. Its account is what checkNickAndEnter uses to look up the current IM
     * nickname, and it stays null until the first login by this instance.
     */
    private var loginInfo: LoginInfo? = null
    private var userId: Int = 0
    /**
     * 0 for a male user and 1 otherwise, sent as "sex" in every outgoing extension.
     */
    private var userSex: Int = 0
    private var userTrainingTimes: Int = 0
    internal var chatRoomListener: ChatRoomListener? = null
    /**
     * Set only in checkSdkInitToObserve from currentNeteaseImType: 1 gives "pre", 2 gives "test",
     * and any other value gives "pro". It is stamped on every outgoing message.
     */
    private var env: String = "pro"
    /**
     * Passed as the register argument to the observer registrations when the delayed block runs.
     * enterChatRoom sets it to true and release sets it to false.
     */
    private var register: Boolean = true
    /**
     * Empty until a room entry succeeds. While empty, both send methods return early and exitRoom
     * does nothing.
     */
    private var roomId: String = ""
    /**
     * The nickname confirmed on the IM server. enterRoom's filter uses it to recognise this user's
     * own entry notification and own courseType 2 messages.
     */
    private var nick: String = ""

    /**
     * Assigned when enterRoom's Flowable is subscribed and nulled by release. Batches pushed while
     * it is null are dropped.
     */
    internal var messagesEmitter: FlowableEmitter<List<ChatRoomMessage>>? = null
    private val mHandler: WeakReference<Handler> by lazy {
        WeakReference(Handler(Looper.getMainLooper()))
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Read once when the singleton is built and sent as "versionCode" with every message.
     */
    private val versionCode = AppUtils.getVersionCode()

    /**
     * Chooses env, starts SDK init, and one second later registers the init-result, receive and
     * online-status observers. The room and nick are captured in these closures, not read from the
     * fields.
     */
    private fun checkSdkInitToObserve(roomId: String, nick: String) {
        when (UserDataManager.getManager().currentNeteaseImType) {
            1 -> env = "pre"
            2 -> env = "test"
            else -> env = "pro"
        }

        // The posted block runs only after initSDK below has already been called, so observers are
        // attached one second after init starts.
        mHandler.get()?.postDelayed(
            {
                NIMClient.getService(SdkLifecycleObserver::class.java).observeMainProcessInitCompleteResult({
                    // Only a true result marks the SDK as ready and resumes the login and enter
                    // chain. A false or null result leaves sdkInit false, and nothing is retried
                    // here.
                    if (it != null && it) {
                        sdkInit = true
                        LogUtils.d("ChatRoomClient getService", "sdkInit succeed")
                        checkNickAndEnter(roomId, nick)
                    }
                }, register)

                NIMClient.getService(ChatRoomServiceObserver::class.java)
                        .observeReceiveMessage({
                            LogUtils.d("ChatRoomClient getService", "${it.size}")
                            // Each received batch goes into the current emitter and through
                            // enterRoom's mapping.
                            messagesEmitter?.onNext(it)
                        }, register)

                NIMClient.getService(ChatRoomServiceObserver::class.java)
                        .observeOnlineStatus({
                            // Only UNLOGIN is acted on. The enter error code is read for the
                            // captured roomId, and the listed codes clear the room through
                            // exitRoom.
                            if (it.status == StatusCode.UNLOGIN) {
                                val errorCode = NIMClient.getService(ChatRoomService::class.java).getEnterErrorCode(roomId)
                                // Leave the room for these enter error codes
                                when (errorCode) {
                                    403, 404, 414 -> {
                                        exitRoom()
                                    }
                                    13001,
                                    13002,
                                    13003 -> {
                                        exitRoom()
                                    }
                                }
                            }
                        }, register)

            },
            1000
        )
        // Called synchronously, before the delayed observer registration.
        NIMClient.initSDK()
    }


    /**
     * Fetches the IM account from the backend, then logs in. On success this re-runs
     * checkNickAndEnter, which now sees LOGINED. SDK login failure is logged and reported to the
     * listener.
     */
    private fun doLogin(roomId: String, nick: String) {
        // The disposable is kept so that release cancels a pending account request.
        val disposable = ApiManager.getInstance().getImAccount({ res ->
            loginInfo = LoginInfo(res.accid, res.token)
            LogUtils.e("ChatRoomClient", "doLogin ${res.accid}")
            val callback = object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    LogUtils.d("ChatRoomClient", "doLogin ${NIMClient.getStatus()}")
                    checkNickAndEnter(roomId, nick)
                }

                override fun onFailed(code: Int) {
                    LogUtils.d("ChatRoomClient", "doLogin onFailed $code")
                    chatRoomListener?.onFailed(code, "登录失败")
                }

                override fun onException(exception: Throwable) {
                    LogUtils.d("ChatRoomClient", "doLogin onException ${exception.message}")
                    chatRoomListener?.onException(exception)
                }
            }

            NIMClient.getService(AuthService::class.java)
                    .login(loginInfo)
                    .setCallback(callback)
        }, { _, msg ->
            chatRoomListener?.onFailed(-1, msg)
            LogUtils.d("ChatRoomClient", "doLogin onFailed $msg")
        })
        disposable?.let { compositeDisposable.add(it) }
    }


    /**
     * Blank roomId returns without changing any state. Otherwise the user fields are saved first,
     * so later sends carry them.
     */
    fun enterChatRoom(roomId: String, user: UserResp, chatRoomListener: ChatRoomListener) {
        if (roomId.isEmpty()) return
        userId = user.userId

        userSex = if (user.isMale) {
            0
        } else {
            1
        }
        userTrainingTimes = user.trainingTimes
        this.chatRoomListener = chatRoomListener

        // Set before init so the delayed observer registration passes register as true.
        setObserveSwitch(true)
        // Once the SDK has reported init, later calls skip init and observer setup and go straight
        // to login and enter.
        if (sdkInit) {
            checkNickAndEnter(roomId, user.nickname)
        } else {
            checkSdkInitToObserve(roomId, user.nickname)
        }
    }

    /**
     * Does not depend on room state. A null or empty items list produces no callback, and a
     * failure is reported with code -1.
     */
    fun getHistoryMessage(courseId: Long, beginTime: Double, endTime: Double) {
        ApiManager.getInstance().getImHistoryMsg(courseId, beginTime, endTime, { data ->
            run {
                val items = data.items
                if (!items.isNullOrEmpty()) {
                    chatRoomListener?.onReceiveHistoryMessage(items, beginTime, endTime)
                }
            }
        }, { _, msg ->
            chatRoomListener?.onFailed(-1, msg)
        })
    }


    /**
     * Forms a small chain of steps. If the client is not LOGINED, doLogin runs and calls back here
     * on success. If the stored IM name differs from nick, the name is updated first and then the
     * room is entered. If the names match, nick is recorded and the room is entered directly. For
     * example, with the server name "A" and nick "B", the flow goes through updateImUserNick.
     */
    internal fun checkNickAndEnter(roomId: String, nick: String) {
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            val userService = NIMClient.getService(UserService::class.java)
            val imUserInfo = userService.getUserInfo(loginInfo?.account)
            if (imUserInfo?.name != nick) {
                updateImUserNick(roomId, nick)
            } else {
                this.nick = nick
                enterRoom(roomId)
            }
        } else {
            doLogin(roomId, nick)
        }
    }

    private fun setObserveSwitch(register: Boolean) {
        this.register = register
    }

    /**
     * Sends a text message with empty content that carries the whole payload in remoteExtension.
     * Failures are only logged and never reach the listener.
     */
    fun sendTrainData(courseId: Long, offset: Long, calorie: Double, distance: Double, speed: Double, resist: Int, rpm: Int, power: Int, heartBeat: Int, pushTimes: Int, standard: Int) {
        if (roomId.isEmpty()) return
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "")
        val params = HashMap<String, Any>(16)
        params["userId"] = userId
        params["courseId"] = courseId
        params["offset"] = offset
        // Fixed at enterType 3 and courseType 2. Receivers running enterRoom's filter skip
        // courseType 2 messages unless the sender nick equals their own.
        params["enterType"] = 3
        params["courseType"] = 2
        params["calorie"] = calorie
        params["distance"] = distance
        params["speed"] = speed
        params["resist"] = resist
        params["rpm"] = rpm
        params["power"] = power
        params["heartBeat"] = heartBeat
        params["pushTimes"] = pushTimes
        params["standard"] = standard
        params["sex"] = userSex
        params["versionCode"] = versionCode
        params["trainingTimes"] = userTrainingTimes
        message.remoteExtension = params
        message.env = env
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                LogUtils.d("ChatRoomClient", "上报运动数据成功")
            }

            override fun onFailed(code: Int) {
                LogUtils.d("ChatRoomClient", "上报运动数据失败 -》 $code")
            }

            override fun onException(exception: Throwable) {
                LogUtils.d("ChatRoomClient", "上报运动数据异常 -》 ${exception.message}")
            }
        })
    }

    /**
     * Sends chat text tagged with the caller's course fields plus the user fields stored by
     * enterChatRoom.
     */
    fun sendTextMessage(imBean: ImBean) {
        if (roomId.isEmpty()) return
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, imBean.content)
        val params = HashMap<String, Any>(8)
        params["courseId"] = imBean.courseId
        params["offset"] = imBean.offset
        params["enterType"] = imBean.enterType
        params["courseType"] = imBean.courseType
        params["userId"] = userId
        params["versionCode"] = versionCode
        params["sex"] = userSex
        params["trainingTimes"] = userTrainingTimes
        message.remoteExtension = params
        message.env = env
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                LogUtils.d("ChatRoomClient", "sendTextMessage ${message.uuid} -- ${message.content}")
                // On success the sent message is pushed into the same emitter, so it goes through
                // the same mapping as received messages.
                messagesEmitter?.onNext(arrayListOf(message))
                // A bean with enterType 1 is sent silently, with no onSendMessageSuccess callback.
                if (imBean.enterType != 1) {
                    chatRoomListener?.onSendMessageSuccess()
                }
            }

            override fun onFailed(code: Int) {
                chatRoomListener?.onFailed(code, "发送失败")
            }

            override fun onException(exception: Throwable?) {
                // A null exception is dropped, so the listener gets nothing in that case.
                if (exception != null) {
                    chatRoomListener?.onException(exception)
                }

            }

        })
    }

    private fun getNotificationText(attachment: ChatRoomNotificationAttachment?): String {
        if (attachment == null) return ""
        val from = attachment.operatorNick
        val type = attachment.type
        val text: String
        when (type) {
            NotificationType.ChatRoomMemberIn -> text = "欢迎${from}进入直播间"
            NotificationType.ChatRoomMemberExit -> text = "${from}离开了直播间"
            else -> text = attachment.toString()
        }
        return text
    }

    /**
     * Renames the IM user to nick and enters the room only on RES_SUCCESS. The Int code is
     * narrowed to Short to compare with that constant. Any other code ends the chain with no
     * listener callback.
     */
    private fun updateImUserNick(roomId: String, nick: String) {
        val map = HashMap<UserInfoFieldEnum, Any>(1)
        map[UserInfoFieldEnum.Name] = nick
        NIMClient.getService(UserService::class.java)
                .updateUserInfo(map)
                .setCallback(object : RequestCallbackWrapper<Void>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        if (code.toShort() == ResponseCode.RES_SUCCESS) {
                            this@ChatRoomClient.nick = nick
                            enterRoom(roomId)
                        }
                    }
                })
    }

    /**
     * Enters the room. On success it builds the message pipeline, and on failure it reports to the
     * listener.
     */
    private fun enterRoom(roomId: String) {
        LogUtils.d("ChatRoomClient", "roomId $roomId")
        val data = EnterChatRoomData(roomId)
        val enter = NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 1)
        enter.setCallback(object : RequestCallback<EnterChatRoomResultData> {
            override fun onSuccess(result: EnterChatRoomResultData?) {
                // roomId is set only after a successful entry, which enables the send methods and
                // exitRoom.
                this@ChatRoomClient.roomId = roomId
                // Each successful entry creates a new Flowable, and its subscription replaces
                // messagesEmitter. BUFFER keeps every pushed batch until the map consumes it.
                val disposable = Flowable.create(
                        object : FlowableOnSubscribe<List<ChatRoomMessage>> {
                            override fun subscribe(emitter: FlowableEmitter<List<ChatRoomMessage>>) {
                                messagesEmitter = emitter
                            }
                        },
                        BackpressureStrategy.BUFFER
                )
                        .map {
                            val list = arrayListOf<ImMsg>()
                            for (msg in it) {
                                when (msg.msgType) {
                                    MsgTypeEnum.notification -> {
                                        // Notifications tagged courseType 2 are skipped. A missing
                                        // or non-Int courseType counts as 1.
                                        if ((msg.remoteExtension?.get("courseType") as? Int ?: 1) == 2) continue
                                        val attachment = msg.attachment as NotificationAttachment
                                        // Only member-in notifications whose operator nick equals
                                        // this client's nick fire onReceiveNotification. No
                                        // notification is ever added to the list.
                                        if (attachment.type.value == NotificationType.ChatRoomMemberIn.value) {
                                            val textAttachment = attachment as? ChatRoomNotificationAttachment
                                            if (textAttachment != null && nick == textAttachment.operatorNick) {
                                                chatRoomListener?.onReceiveNotification(textAttachment.operatorNick)
                                            }
                                        }
                                    }
                                    else -> {
                                        val extension = msg.remoteExtension
                                        if (extension != null) {
                                            LogUtils.d("ChatRoomClient", "接收到消息，消息内容->${Gson().toJson(extension)}")
                                        }
                                        // Prefers the chat-room senderNick and falls back to
                                        // fromNick. This local name shadows the field, which is
                                        // why the field is qualified below.
                                        val nick = msg.chatRoomMessageExtension?.senderNick ?: msg.fromNick
                                        // Missing or non-Int extension values default to enterType
                                        // 0, courseType 1 and userId 0. A missing or non-String
                                        // extension gives an empty string.
                                        val enterType = msg.remoteExtension?.get("enterType") as? Int ?: 0
                                        val courseType = msg.remoteExtension?.get("courseType") as? Int ?: 1
                                        // For example, with own nick "A", a courseType 2 message
                                        // from "B" is dropped, while one from "A" is kept.
                                        if (courseType == 2 && this@ChatRoomClient.nick != nick) continue
                                        list.add(
                                                ImMsg(
                                                        fromNick = nick,
                                                        attach = msg.content,
                                                        enterType = enterType,
                                                        userId = msg.remoteExtension?.get("userId") as? Int ?: 0,
                                                        extension = msg.remoteExtension?.get("extension") as? String ?: ""
                                                )
                                        )
                                    }
                                }
                            }
                            // The list can be empty, and empty batches are not delivered to the
                            // listener.
                            list
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { list ->
                            if (list.isNotEmpty()) {
                                chatRoomListener?.onReceiveMessage(list)
                            }
                        }, Consumer<Throwable> { throwable ->
                            chatRoomListener?.onException(throwable)
                        })

                // Tracked so that release's clear disposes this pipeline.
                this@ChatRoomClient.compositeDisposable.add(disposable)
            }

            // A failed entry leaves roomId unchanged.
            override fun onFailed(code: Int) {
                LogUtils.d("ChatRoomClient", "聊天室登录失败 ${code}")
                chatRoomListener?.onFailed(code, "聊天室登录失败")
            }

            override fun onException(exception: Throwable) {
                LogUtils.d("ChatRoomClient", "聊天室登录异常 ${exception.localizedMessage}")
                chatRoomListener?.onException(exception)
            }
        })
    }

    /**
     * exitRoom runs first, while roomId is still set. The emitter is then nulled so late send
     * callbacks push nothing. clear disposes the room pipelines and pending account requests but
     * leaves the container usable for the next entry.
     */
    fun release() {
        exitRoom()
        setObserveSwitch(false)
        messagesEmitter = null
        compositeDisposable.clear()
        chatRoomListener = null
    }

    /**
     * Does nothing when no room is entered. It is also reached from the online-status observer.
     */
    internal fun exitRoom() {
        if (roomId.isNotEmpty()) {
            NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
            roomId = ""
        }
    }

    companion object {
        /**
         * Shared flag, set to true only by the SDK init-result observer. enterChatRoom and Logout
         * read it.
         */
        internal var sdkInit = false

        /**
         * The JVM getter is renamed because a plain property getter would clash with the
         * getInstance function below.
         */
        @get:JvmName("instanceOf")
        val instance: ChatRoomClient by lazy { ChatRoomClient() }

        /**
         * The one client of the process, created on first use.
         */
        fun getInstance(): ChatRoomClient = instance

        /**
         * Calls the SDK logout only after init has succeeded. It does not exit the room or clear
         * any client state.
         */
        fun Logout() {
            if (sdkInit)
                NIMClient.getService(AuthService::class.java).logout()
        }
    }


}
