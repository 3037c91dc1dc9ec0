/*
 * Packs many unrelated callbacks and small data structures into one class. The kind field and the
 * untyped slots value1 and value2 decide which role an instance plays, and the constructors fill
 * the slots for that role. Kind 2 holds a per-key write-lock map with a pool, kind 10 a linked
 * group map with a sentinel head, and kind 11 request managers per lifecycle. The default case
 * holds a chapter text cache backed by memory and disk. Methods such as onShow, onClose and
 * onShowFailed branch on kind, while most other methods simply cast the slots to the types their
 * role expects, so a method only works on an instance built for that role. Static fields hold the
 * state that notification tracking shares.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.reward.spinner.WheelSurfView;
import com.zenvovia.happy.look.ui.activity.SplashActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.teltavik.eromance.ugs.ui.act.EBookDetailActivity;
import com.teltavik.eromance.ugs.ui.act.reader.EReaderActivity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.BookDetailEntity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared callback and helper class; the kind field selects what the shared methods do.
public final class DynamicDispatcher implements CacheDirectoryGetter, InstallReferrerStateListener, AdShowListener, OnItemClickListener, DataCallback, PairConsumer, ResultCallback, PermissionCallback, SelectorFunction, SingleEmitter, DecodeCallbacks, AdRevenueListener, CompletionCallback,
		RotateListener {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance to another thread.
	 */
	public static volatile DynamicDispatcher instance;
	public static Class analyticsClass;
	/**
	 * Set by trackNotificationReceived to the wall-clock millis of the last received notification;
	 * created lazily on first use.
	 */
	public static AtomicLong lastNotificationTime;
	public static AtomicLong lastSeenTime;
	public static NotificationPayload lastNotification;
	/**
	 * Selects the role of this instance; final, so a role cannot change after construction.
	 */
	public final int kind;
	/**
	 * Untyped slot whose meaning depends on kind, for example the queue head, the sentinel entry,
	 * the open disk cache or a listener.
	 */
	public Object value1;
	public Object value2;

	public DynamicDispatcher(int kind, Object value1, Object value2) {
		this.kind = kind;
		this.value1 = value1;
		this.value2 = value2;
	}

	/**
	 * Returns null instead of throwing when the class lacks logEvent(String, Bundle), so callers
	 * must handle a null method.
	 */
	public static Method getLogEventMethod(Class cls) {
		Method method = null;
		try {
			method = cls.getMethod("logEvent", String.class, Bundle.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return method;
	}

	private void handleEvent(AdRequestInfo adRequestInfo) {
	}

	/**
	 * Compares the second number against the first as doubles. Ordinals 4 and 5 are inclusive:
	 * with values 3 and 3, ordinal 4 returns true through the equality branch, and with 5 and 3,
	 * ordinal 4 returns true because 3 < 5.
	 */
	public static boolean compareNumeric(Number number, Number number2, int i) {
		double doubleValue = number.doubleValue();
		double doubleValue2 = number2.doubleValue();
		switch (EnumUtils.ordinal(i)) {
			case 0:
				return doubleValue2 > doubleValue;
			case 1:
				return doubleValue2 < doubleValue;
			case 2:
				return doubleValue2 == doubleValue;
			case 3:
				return doubleValue2 != doubleValue;
			case 4:
				return doubleValue2 != doubleValue ? doubleValue2 < doubleValue : true;
			case 5:
				return doubleValue2 != doubleValue ? doubleValue2 > doubleValue : true;
			case 6:
			case 7:
			case 8:
				// Ordinals 6 to 8 are rejected for numbers and logged, then treated as a
				// non-match.
				com.onesignal.OneSignal.Log(LogLevel.ERROR, "Attempted to use an invalid operator with a numeric value: ".concat(RefUtils.operatorName(i)), null);
				return false;
			default:
				return false;
		}
	}

	public static boolean compareString(int i, String str, String str2) {
		// Only ordinals 2 and 3 (equal, not equal) apply to strings; every other operator is
		// logged and returns false. A null str throws NullPointerException.
		switch (EnumUtils.ordinal(i)) {
			case 2:
				return str.equals(str2);
			case 3:
				return !str.equals(str2);
			default:
				com.onesignal.OneSignal.Log(LogLevel.ERROR, "Attempted to use an invalid operator for a string trigger comparison: ".concat(RefUtils.operatorName(i)), null);
				return false;
		}
	}

	public static AnimatedImageResource decodeAnimatedImage(ImageDecoder.Source source, int i, int i2, DecodeOptions options) throws IOException {
		// The header listener receives the requested width, height and options before decoding; a
		// still image comes back as a non-animated drawable and is rejected below.
		Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(i, i2, options));
		if (decodeDrawable instanceof AnimatedImageDrawable) {
			return new AnimatedImageResource((AnimatedImageDrawable) decodeDrawable, 0);
		}
		throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
	}

	public static File createCacheFile(String str, String str2) {
		File file;
		// Builds rootDir + str + separator + str2 + ".wy"; for example str "books" and str2 "12"
		// give rootDir + "books/12.wy".
		String path = StringHelper.concat(new StringBuilder().append(StoragePaths.rootDir()).append(str), File.separator, str2, ".wy");
		// Locking on the FileHelper class serializes creation with any other code that locks the
		// same class, so two threads cannot race on mkdirs and createNewFile.
		synchronized (FileHelper.class) {
			file = new File(path);
			try {
				if (!file.exists()) {
					File file2 = new File(file.getParent());
					if (!file2.exists()) {
						file2.mkdirs();
					}
					file.createNewFile();
				}
			} catch (IOException e) {
				// On failure the error is only printed and the File is still returned, so it may
				// not exist on disk.
				e.printStackTrace();
			}
		}
		return file;
	}

	public static String buildCampaignName(NotificationPayload notificationPayload) {
		// Without both template fields, falls back to the first 10 characters of the title: "Hello
		// World!" gives "Hello Worl", and a null title gives "".
		if (notificationPayload.templateName.isEmpty() || notificationPayload.templateId.isEmpty()) {
			String str = notificationPayload.title;
			return str != null ? str.substring(0, Math.min(10, str.length())) : "";
		}
		// For example, templateName "Promo" and templateId "42" give "Promo - 42".
		return notificationPayload.templateName + " - " + notificationPayload.templateId;
	}

	public static DynamicDispatcher getInstance() {
		if (instance == null) {
			synchronized (DynamicDispatcher.class) {
				if (instance == null) {
					// Kind 0 takes the default branch of the int constructor, so the singleton is
					// a chapter cache with an opened disk cache and an LruCache.
					instance = new DynamicDispatcher(0);
				}
			}
		}
		return instance;
	}

	public final void ads() {
		com.onesignal.s0 state = (com.onesignal.s0) this.value2;
		state.i = false;
		synchronized (state.a) {
			// Cleared while holding the object's own lock, which other code on that object uses
			// for the same field.
			state.c = null;
		}
		AdOwnerHolder adOwnerHolder = (AdOwnerHolder) this.value1;
		if (adOwnerHolder != null) {
			adOwnerHolder.cancel();
		}
	}

	/**
	 * Removes and returns the head. When the last node is removed the tail (value2) is cleared
	 * too, keeping the rule that head and tail are both null or both set.
	 */
	public final synchronized QueueNode poll() {
		QueueNode head;
		head = (QueueNode) this.value1;
		if (head != null && (this.value1 = head.next) == null) {
			this.value2 = null;
		}
		return head;
	}

	public final synchronized QueueNode take() throws InterruptedException {
		// Waits at most once for up to 1000 ms. A timeout or spurious wakeup then falls through to
		// poll, which may return null.
		if (((QueueNode) this.value1) == null) {
			wait(1000);
		}
		return poll();
	}

	public final void put(PoolableKey key, Object obj) {
		LinkedEntry entry;
		HashMap hashMap = (HashMap) this.value2;
		LinkedEntry existing = (LinkedEntry) hashMap.get(key);
		// A new key gets an entry appended just before the sentinel head, at the back of the list,
		// where removeOldest starts its search.
		if (existing == null) {
			entry = new LinkedEntry(key);
			entry.prev = entry;
			LinkedEntry head = (LinkedEntry) this.value1;
			entry.prev = head.prev;
			entry.next = head;
			head.prev = entry;
			entry.prev.next = entry;
			hashMap.put(key, entry);
		} else {
			// The passed key is offered back because the stored entry keeps its own equal key.
			key.offer();
			entry = existing;
		}
		if (entry.values == null) {
			entry.values = new ArrayList();
		}
		// Values for a key are kept in a list; pollFor and removeOldest take from the end, so the
		// last value added comes out first.
		entry.values.add(obj);
	}

	public final void release(String str) {
		WriteLock writeLock;
		synchronized (this) {
			writeLock = (WriteLock) ((HashMap) this.value1).get(str);
			// A release without a matching lock entry fails here, before any count is changed.
			Preconditions.checkNotNull(writeLock, "Argument must not be null");
			int i = writeLock.interestedThreads;
			if (i < 1) {
				throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
			}
			int i2 = i - 1;
			writeLock.interestedThreads = i2;
			// Counts down the threads interested in this key: 2 becomes 1 and the lock stays
			// mapped, while 1 becomes 0 and the lock is removed and returned to the pool.
			if (i2 == 0) {
				WriteLock removed = (WriteLock) ((HashMap) this.value1).remove(str);
				// Guards against the map holding a different lock object for the key than the one
				// just counted down.
				if (!removed.equals(writeLock)) {
					throw new IllegalStateException(
							"Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + str);
				}
				((WriteLockPool) this.value2).offer(removed);
			}
		}
		// Unlocked after leaving the synchronized block, so the map's monitor is not held while
		// the per-key lock is released.
		writeLock.lock.unlock();
	}

	public final Object removeOldest() {
		LinkedEntry head = (LinkedEntry) this.value1;
		// Walks backward from the back of the list, returning the first value it finds. Each empty
		// entry passed on the way is unlinked, dropped from the map and its key offered back.
		// Returns null when every group is empty.
		for (LinkedEntry entry = head.prev; !entry.equals(head); entry = entry.prev) {
			Object obj = null;
			if ((entry.values != null ? entry.values.size() : 0) > 0) {
				obj = entry.values.remove(entry.values.size() - 1);
			}
			if (obj != null) {
				return obj;
			}
			LinkedEntry previous = entry.prev;
			previous.next = entry.next;
			entry.next.prev = previous;
			((HashMap) this.value2).remove(entry.key);
			entry.key.offer();
		}
		return null;
	}

	public final synchronized void saveChapter(String str, String data) {
		// Memory and disk entries are both keyed by the MD5 of the chapter key, not by the raw
		// string.
		String hashedKey = HashUtils.md5(str);
		Log.d("BookManager", "saveChapterInfo  save:" + hashedKey);
		((LruCache) this.value2).put(hashedKey, data);
		// Every save reopens the disk cache and the outer finally closes it again, so no disk
		// handle stays open between calls.
		TextDiskCache openCache = openCache();
		if (openCache == null) {
			return;
		}
		try {
			try {
				TextDiskCacheEditor editor = openCache.edit(hashedKey);
				if (editor != null) {
					try {
						try {
							editor.set(data);
							TextDiskCache.completeEdit(editor.cache, editor, true);
							editor.committed = true;
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					} finally {
						// Rolls the edit back if set or completeEdit threw before committed was
						// set.
						editor.abortUnlessCommitted();
					}
				}
			} catch (IOException e3) {
				e3.printStackTrace();
			}
		} finally {
			closeCache();
		}
	}

	public final void trackNotificationReceived(final NotificationReceivedEvent notificationEvent) {
		try {
			// Failures anywhere below, including a null instance or a missing logEvent method,
			// land in the Throwable catch and are only printed. In that case the timestamp and
			// last notification are not updated.
			final Object analyticsInstance = getAnalyticsInstance((Context) this.value2);
			Method logEventMethod = getLogEventMethod(analyticsClass);
			Bundle bundle = new Bundle();
			bundle.putString("source", "OneSignal");
			bundle.putString("medium", "notification");
			final NotificationPayload notification = notificationEvent.notification;
			bundle.putString("notification_id", notification.notificationId);
			bundle.putString("campaign", buildCampaignName(notification));
			logEventMethod.invoke(analyticsInstance, "os_notification_received", bundle);
			if (lastNotificationTime == null) {
				lastNotificationTime = new AtomicLong();
			}
			com.onesignal.OneSignal.time.getClass();
			// Records when the notification arrived and which one it was, in static fields shared
			// across instances.
			lastNotificationTime.set(System.currentTimeMillis());
			lastNotification = notification;
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	@Override
	public final void onShowFailed() {
		switch (this.kind) {
			case 5:
				((Function1) this.value1).invoke(Boolean.FALSE);
				Analytics.getInstance().track("show_unlock_episode_ad", "Failed");
				AdState.scene = "";
				return;
			default:
				Log.d(((SplashActivity) this.value1).tag, "showAds: onShowFailed");
				Analytics.getInstance().track("splash_ad_show", "ad_fail");
				// Other kinds resume the suspended splash coroutine with false on failure; onClose
				// resumes it with true.
				CoroutineResults.resume((CancellableContinuationImpl) this.value2, Boolean.FALSE);
				return;
		}
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		((Map) obj).put(((SelectorFunction) this.value2).apply(obj2), ((SelectorFunction) this.value1).apply(obj2));
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 18:
				// Kind 18 combines the captured outer value with each inner item.
				return ((BiFunction2) this.value1).apply(this.value2, obj);
			case 19:
				SourceObservable sourceObservable = (SourceObservable) ((SelectorFunction) this.value2).apply(obj);
				LoggerFactory.requireNonNull(sourceObservable, "The mapper returned a null ObservableSource");
				// Kind 19 maps the outer value to an inner source and wraps it with a kind 18
				// dispatcher that captures this outer value, so every inner item is paired with
				// the outer value that produced it.
				return new MapObservable(sourceObservable, new DynamicDispatcher(18, (BiFunction2) this.value1, obj));
			default:
				ReactiveStream reactiveStream = (ReactiveStream) obj;
				Object apply = ((SelectorFunction) this.value1).apply(reactiveStream);
				LoggerFactory.requireNonNull(apply, "The selector returned a null ObservableSource");
				// The default kind applies the selector to the stream, rejects a null result and
				// moves emissions onto the scheduler in value2.
				return ReactiveStream.wrap((SourceObservable) apply).observeOn((Scheduler) this.value2);
		}
	}

	@Override
	public final void onAdLoaded(AdRequestInfo adRequestInfo) {
		switch (this.kind) {
			case 5:
				((Function1) this.value2).invoke((float) adRequestInfo.getValue());
				return;
			default:
				return;
		}
	}

	@Override
	public final void reset() {
		RecyclableInputStream stream = (RecyclableInputStream) this.value1;
		synchronized (stream) {
			// Sets the stream's mark limit to its buffer length while holding the stream's lock.
			stream.markLimit = stream.buffer.length;
		}
	}

	@Override
	public final void onAuthedChanged(ArrayList granted) {
		Intrinsics.checkNotNullParameter(granted, "granted");
		try {
			SplashStepHandler splashStepHandler = (SplashStepHandler) this.value1;
			if (splashStepHandler != null) {
				// Tells the splash step that permission was granted, then records that the request
				// was made.
				splashStepHandler.invoke(Boolean.TRUE);
			}
			PermissionFlags.setRequested(true);
			String str = (String) ListUtils.getOrNull(0, granted);
			// Every exception in this block is swallowed, so a tracking failure cannot interrupt
			// the splash flow.
			Analytics.getInstance().trackParams("system_permission_click", MapBuilder.mapOf(new KeyValuePair("type", (String) this.value2), new KeyValuePair("result", "popup_accept")));
		} catch (Exception e) {
		}
	}

	@Override
	public final void emitValue(Object obj) {
		SourceGenerator generator = (SourceGenerator) this.value2;
		LoadData loadData = (LoadData) this.value1;
		LoadData current = generator.loadData;
		// Ignores stale results: the generator may have moved on to other load data since this
		// callback was created.
		if (current == null || current != loadData) {
			return;
		}
		SourceGenerator generator2 = (SourceGenerator) this.value2;
		LoadData loadData2 = (LoadData) this.value1;
		CacheStrategy cacheStrategy = generator2.helper.diskCacheStrategy;
		// Cacheable, non-null data is stored and the work rescheduled so it is written to the disk
		// cache first. Otherwise it goes straight to onDataFetcherReady.
		if (obj != null && cacheStrategy.isDataCacheable(loadData2.fetcher.getDataSource())) {
			generator2.dataToCache = obj;
			generator2.callback.reschedule(2);
			return;
		}
		generator2.callback.onDataFetcherReady(loadData2.sourceKey, obj, loadData2.fetcher, loadData2.fetcher.getDataSource(), generator2.originalKey);
	}

	@Override
	public final void onResult(int i, String str, boolean z) {
		RotateListener listener = (RotateListener) this.value1;
		if (listener != null) {
			// Forwards the result, then shows the start button again, but only when a listener is
			// set.
			listener.onResult(i, str, z);
			((WheelSurfView) this.value2).startButton.setVisibility(View.VISIBLE);
		}
		// A result of -1 runs task 0 at once; any other result runs task 1 after a 1000 ms delay.
		if (i != -1) {
			CoreHandler.execute(1000L, new WheelResultTask(this, 1));
		} else {
			CoreHandler.execute(0L, new WheelResultTask(this, 0));
		}
	}

	@Override
	public final void onFailure(Exception exc) {
		SourceGenerator generator = (SourceGenerator) this.value2;
		LoadData loadData = (LoadData) this.value1;
		LoadData current = generator.loadData;
		// Like emitValue, a failure from an outdated load is dropped.
		if (current == null || current != loadData) {
			return;
		}
		SourceGenerator generator2 = (SourceGenerator) this.value2;
		LoadData loadData2 = (LoadData) this.value1;
		generator2.callback.onDataFetcherFailed(generator2.originalKey, exc, loadData2.fetcher, loadData2.fetcher.getDataSource());
	}

	@Override
	public final void onComplete() {
		RotateListener listener = (RotateListener) this.value1;
		if (listener != null) {
			listener.onComplete();
		}
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		RotateListener listener = (RotateListener) this.value1;
		if (listener != null) {
			listener.onAnimationUpdate(valueAnimator);
		}
	}

	@Override
	public final File getFile() {
		// value1 is the parent directory path and value2 the file name.
		return new File((String) this.value1, (String) this.value2);
	}

	@Override
	public final void onItemClick(ItemAdapter adapter, View view, int i) {
		((EBookDetailActivity) this.value2).drawerLayout.closeDrawer(3);
		BookDetailEntity bookDetailEntity = (BookDetailEntity) this.value1;
		EReaderActivity.gotoActivity((EBookDetailActivity) this.value2, bookDetailEntity.id, bookDetailEntity.name, bookDetailEntity.author, bookDetailEntity.cover, i, "ChapterList");
	}

	@Override
	public final void deliverBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
		try {
			// The stream keeps any IOException raised while reading. If there is one, the decoded
			// bitmap goes back to the pool and the exception is rethrown.
			IOException iOException = ((ExceptionCatchingStream) this.value2).exception;
			if (iOException != null) {
				if (bitmap != null) {
					bitmapPool.put(bitmap);
				}
				throw iOException;
			}
		} catch (Throwable thrown) {
			// rethrow lets the checked IOException escape a method that does not declare it.
			throw rethrow(thrown);
		}
	}

	@Override
	public final void onCallback(int i, String str) {
	}

	public final void resetLists() {
		((PermissionRequest) this.value2).deniedPermissions = new ArrayList();
		((PermissionRequest) this.value2).deniedForeverPermissions = new ArrayList();
		((RequestAction) this.value1).run();
	}

	public final void closeCache() {
		TextDiskCache cache = (TextDiskCache) this.value1;
		if (cache != null) {
			try {
				// value1 is cleared only when close succeeds; after a failed close the old cache
				// stays referenced.
				cache.close();
				this.value1 = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onClose() {
		switch (this.kind) {
			case 5:
				Analytics.getInstance().track("show_unlock_episode_ad", "Close");
				AdState.scene = "";
				return;
			default:
				Log.d(((SplashActivity) this.value1).tag, "showAds: onClose");
				Analytics.getInstance().track("splash_ad_show", "ad_close");
				// Resumes the splash coroutine with true after the ad closes normally.
				CoroutineResults.resume((CancellableContinuationImpl) this.value2, Boolean.TRUE);
				return;
		}
	}

	@Override
	public final void onError(Throwable th) {
		((SingleEmitter) this.value1).onError(th);
	}

	@Override
	public final void onInstallReferrerServiceDisconnected() {
	}

	@Override
	public final void onInstallReferrerSetupFinished(int i) {
		InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.value1;
		String str = ((DramaApplication) this.value2).tag;
		// Zero is the install referrer library's OK response; the connection is ended only on this
		// path.
		if (i == 0) {
			try {
				String installReferrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
				Log.e(str, "referrer:" + installReferrer);
				// A null or empty referrer stores nothing and sends no event.
				if (installReferrer != null && installReferrer.length() > 0) {
					// A referrer containing utm_medium=organic is stored as "organic"; any other
					// non-empty referrer is stored as "non_organic". Both use the key
					// sp_organic_value in preferences named after the package.
					if (StringSearch.indexOf(installReferrer, "utm_medium=organic", 0, false, 6) >= 0) {
						AppLog.debug(str, "referrer setOrganic true");
						HashMap hashMap = new HashMap();
						hashMap.put("organic", "organic");
						hashMap.put("referrer", installReferrer);
						Analytics.getInstance().trackParams("organic_kv", hashMap);
						DramaApplication.companion.getClass();
						SharedPreferences sharedPreferences = DramaApplication.Companion.getContext()
								.getSharedPreferences(DramaApplication.Companion.getContext().getPackageName(), 0);
						Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
						sharedPreferences.edit().putString("sp_organic_value", "organic").apply();
					} else {
						AppLog.debug(str, "referrer setOrganic false");
						HashMap hashMap2 = new HashMap();
						hashMap2.put("organic", "non_organic");
						hashMap2.put("referrer", installReferrer);
						Analytics.getInstance().trackParams("non_organic_kv", hashMap2);
						DramaApplication.companion.getClass();
						SharedPreferences sharedPreferences2 = DramaApplication.Companion.getContext()
								.getSharedPreferences(DramaApplication.Companion.getContext().getPackageName(), 0);
						Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
						sharedPreferences2.edit().putString("sp_organic_value", "non_organic").apply();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			installReferrerClient.endConnection();
		}
	}

	@Override
	public final void onShow() {
		switch (this.kind) {
			case 5:
				((Function1) this.value1).invoke(Boolean.TRUE);
				Analytics.getInstance().track("show_unlock_episode_ad", "show");
				AdState.scene = "";
				return;
			default:
				Analytics.getInstance().track("splash_ad_show", "ad_show");
				return;
		}
	}

	@Override
	public final void onSubscribe(SubscriptionHandle handle) {
		((SingleEmitter) this.value1).onSubscribe(handle);
	}

	@Override
	public final void onSuccess(Object obj) {
		Object apply;
		try {
			// Maps the success value. A mapper that throws or returns null turns into onError
			// downstream; fatal errors are rethrown by throwIfFatal.
			apply = ((SelectorFunction) this.value2).apply(obj);
			LoggerFactory.requireNonNull(apply, "The mapper function returned a null value.");
		} catch (Throwable th) {
			ExceptionUtils.throwIfFatal(th);
			onError(th);
			return;
		}
		((SingleEmitter) this.value1).onSuccess(apply);
	}

	@Override
	public final void onPermissionsDenied(ArrayList deniedForever, ArrayList denied) {
		Intrinsics.checkNotNullParameter(deniedForever, "deniedForever");
		Intrinsics.checkNotNullParameter(denied, "denied");
		try {
			String str = (String) ListUtils.getOrNull(0, deniedForever);
			String str2 = (String) ListUtils.getOrNull(0, denied);
			SplashStepHandler splashStepHandler = (SplashStepHandler) this.value1;
			if (splashStepHandler != null) {
				splashStepHandler.invoke(Boolean.FALSE);
			}
			PermissionFlags.setRequested(true);
			// Only when the first permanently denied permission is the notification permission is
			// that fact saved, under notify_permission_deny_forever.
			if (Intrinsics.areEqual(ListUtils.getOrNull(0, deniedForever), "android.permission.POST_NOTIFICATIONS")) {
				SharedPreferences.Editor editor = ExceptionUtils.store.preferences.edit();
				editor.putBoolean("notify_permission_deny_forever", true);
				editor.apply();
			}
			Analytics.getInstance().trackParams("system_permission_click", MapBuilder.mapOf(new KeyValuePair("type", (String) this.value2), new KeyValuePair("result", "popup_deny")));
		} catch (Exception e) {
		}
	}

	public final synchronized void enqueue(QueueNode node) {
		QueueNode tail = (QueueNode) this.value2;
		// Appends at the tail, or makes the node both head and tail when the queue is empty. A
		// head without a tail breaks the queue's rule and throws.
		if (tail != null) {
			tail.next = node;
			this.value2 = node;
		} else if (((QueueNode) this.value1) != null) {
			throw new IllegalStateException("Head present, but no tail");
		} else {
			this.value2 = node;
			this.value1 = node;
		}
		// Wakes threads blocked in take.
		notifyAll();
	}

	public final Object pollFor(PoolableKey key) {
		HashMap hashMap = (HashMap) this.value2;
		LinkedEntry entry = (LinkedEntry) hashMap.get(key);
		// An unknown key gets a new entry that is mapped here and then moved to the front like any
		// other.
		if (entry == null) {
			entry = new LinkedEntry(key);
			hashMap.put(key, entry);
		} else {
			key.offer();
		}
		// Unlinks the entry and reinserts it right after the sentinel, so recently requested
		// groups sit at the front and removeOldest, which starts at the back, reaches them last.
		LinkedEntry previous = entry.prev;
		previous.next = entry.next;
		entry.next.prev = previous;
		entry.prev = (LinkedEntry) this.value1;
		entry.next = ((LinkedEntry) this.value1).next;
		entry.next.prev = entry;
		entry.prev.next = entry;
		Object obj = null;
		if ((entry.values != null ? entry.values.size() : 0) > 0) {
			obj = entry.values.remove(entry.values.size() - 1);
		}
		return obj;
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 10:
				StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
				LinkedEntry head = (LinkedEntry) this.value1;
				boolean z = false;
				// Lists groups front to back as {key:count}, then trims the trailing ", ": one key
				// with 2 values and one with none give "GroupedLinkedMap( {k1:2}, {k2:0} )".
				for (LinkedEntry entry = head.next; !entry.equals(head); entry = entry.next) {
					z = true;
					sb.append('{');
					sb.append(entry.key);
					sb.append(':');
					sb.append(entry.values != null ? entry.values.size() : 0);
					sb.append("}, ");
				}
				if (z) {
					sb.delete(sb.length() - 2, sb.length());
				}
				sb.append(" )");
				return sb.toString();
			case 15:
				return "OSInAppMessageTag{adds=" + ((JSONObject) this.value1) + ", removes=" + ((JSONArray) this.value2) + "}";
			default:
				return super.toString();
		}
	}

	public final TextDiskCache openCache() {
		try {
			// Closes any cache already open, so only one disk cache handle is held in value1 at a
			// time.
			closeCache();
			File file = new File(AppContextHolder.context.getCacheDir() + File.separator + "read_cache");
			TextDiskCache cache = TextDiskCache.open(file, 314572800L);
			this.value1 = cache;
			return cache;
		} catch (IOException e) {
			// On failure null is returned; callers treat that as "no disk cache" and skip the disk
			// step.
			return null;
		}
	}

	public final String getChapterInfo(String str) {
		String hashedKey = HashUtils.md5(str);
		LruCache lruCache = (LruCache) this.value2;
		String str2 = (String) lruCache.get(hashedKey);
		// Reads from disk on a memory miss, or when the cached text equals the hashed key itself.
		if (TextUtils.isEmpty(str2) || hashedKey.equals(str2)) {
			try {
				TextDiskCache openCache = openCache();
				if (openCache == null) {
					return null;
				}
				TextDiskCacheEditor editor = openCache.edit(hashedKey);
				if (editor != null) {
					str2 = editor.getString();
					if (!TextUtils.isEmpty(str2)) {
						// Text read from disk is copied into the memory cache so the next lookup
						// skips the disk.
						lruCache.put(hashedKey, str2);
					} else {
						return null;
					}
				} else {
					return null;
				}
			} catch (IOException e2) {
				e2.printStackTrace();
				return null;
			} finally {
				// The disk cache is closed on every path through the fallback, including the early
				// null returns.
				closeCache();
			}
		}
		return str2;
	}

	public final Object getAnalyticsInstance(Context context) {
		// The reflective getInstance(Context) result is cached in value1. If the method is
		// missing, invoke on null throws, the error is printed and null is returned, and the next
		// call tries again.
		if (this.value1 == null) {
			Class cls = analyticsClass;
			Method method;
			try {
				method = cls.getMethod("getInstance", Context.class);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				method = null;
			}
			try {
				this.value1 = method.invoke(null, context);
			} catch (Throwable th) {
				th.printStackTrace();
				return null;
			}
		}
		return this.value1;
	}

	public final RequestManager getRequestManager(Context context, com.bumptech.glide.Glide glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean z) {
		ThreadChecks.assertMainThread();
		ThreadChecks.assertMainThread();
		HashMap hashMap = (HashMap) this.value1;
		// Keeps one RequestManager per Lifecycle; later calls with the same lifecycle reuse it.
		RequestManager requestManager = (RequestManager) hashMap.get(lifecycle);
		if (requestManager == null) {
			LifecycleWrapper lifecycleWrapper = new LifecycleWrapper(lifecycle);
			RequestManagerTreeNode treeNode = new RequestManagerTreeNode(this, fragmentManager);
			((RequestManagerTreeNode) (RequestManagerFactory) this.value2).getClass();
			requestManager = new RequestManager(glide, lifecycleWrapper, treeNode, context);
			hashMap.put(lifecycle, requestManager);
			// The removal listener is registered so the map entry for this lifecycle can be
			// dropped.
			lifecycleWrapper.addListener(new LifecycleRemovalListener(this, lifecycle));
			if (z) {
				// Starts the new manager at once when the caller says the host is already visible.
				requestManager.onStart();
			}
		}
		return requestManager;
	}

	public DynamicDispatcher(int i, Object obj, boolean z, Object obj2) {
		this.kind = i;
		// Note the order: the first object goes into value2 and the second into value1, the
		// reverse of the three-argument constructor.
		this.value2 = obj;
		this.value1 = obj2;
	}

	public DynamicDispatcher(int kind, boolean flag) {
		this.kind = kind;
	}

	public DynamicDispatcher(com.onesignal.v observer) {
		this.kind = 17;
		// Kind 17 pairs a thread-safe map with a trigger controller built around the observer.
		this.value2 = new ConcurrentHashMap();
		this.value1 = new DynamicTriggerController(observer);
	}

	@Override
	public final void onSuccess() {
		OutcomeEventsRepository repository = ((com.onesignal.c0) this.value2).b.getRepository();
		OutcomeEventParams outcomeEvent = (OutcomeEventParams) this.value1;
		Intrinsics.checkNotNullParameter(outcomeEvent, "outcomeEvent");
		OutcomeEventsCache cache = repository.cache;
		synchronized (cache) {
			DatabaseHelper dbHelper = cache.dbHelper;
			// Deletes every stored outcome row whose timestamp equals this event's, under the
			// cache lock, so rows sharing a timestamp are removed together.
			String[] strArr = {String.valueOf(outcomeEvent.timestamp)};
			((SqliteDbHelper) dbHelper).delete("outcome", "timestamp = ?", strArr);
		}
	}

	public DynamicDispatcher(RequestManagerFactory factory) {
		this.kind = 11;
		this.value1 = new HashMap();
		this.value2 = factory;
	}

	public DynamicDispatcher(GoogleApiClient googleApiClient) {
		this.kind = 9;
		this.value1 = googleApiClient;
		// Kind 9 keeps the client and its runtime class.
		this.value2 = googleApiClient.getClass();
	}

	public DynamicDispatcher(int kind) {
		this.kind = kind;
		switch (kind) {
			case 2:
				this.value1 = new HashMap();
				this.value2 = new WriteLockPool(1);
				return;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			default:
				openCache();
				int maxMemory = (int) Runtime.getRuntime().maxMemory();
				// A plain LruCache sizes each entry as 1, so this limit counts entries: a
				// 268435456-byte max heap allows 33554432 chapters.
				this.value2 = new LruCache(maxMemory / 8);
				return;
			case 10:
				// Kind 10 starts with a sentinel entry as head and an empty key map.
				this.value1 = new LinkedEntry(null);
				this.value2 = new HashMap();
				return;
		}
	}

	public DynamicDispatcher(PermissionRequest permissionRequest, RequestAction requestAction, UtilsTransActivity utilsTransActivity) {
		this.kind = 22;
		this.value2 = permissionRequest;
		// Kind 22 keeps the permission request and the action that resetLists runs.
		this.value1 = requestAction;
	}

	// Throws a checked exception from a method that does not declare it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked at runtime and the original throwable
		// propagates unchanged. The RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
