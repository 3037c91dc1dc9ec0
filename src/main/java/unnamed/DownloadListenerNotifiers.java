/*
 * Static notification entry points, one for each download-manager listener event. Every body is
 * empty, so a call never reaches the listener or the manager and has no effect. No argument is
 * checked, so null is accepted in any position.
 */
package unnamed;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * No-op callbacks for {@link DownloadManager.Listener listeners}.
 */
public abstract class DownloadListenerNotifiers {

  /**
   * The cause, when one is given, is dropped along with every other argument.
   */
  public static void notifyDownloadChanged(
      DownloadManager.Listener listener,
      DownloadManager downloadManager,
      Download download,
      Exception cause) {}

  public static void notifyDownloadRemoved(
      DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {}

  public static void notifyDownloadsPausedChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager,
      boolean downloadsPaused) {}

  public static void notifyInitialized(
      DownloadManager.Listener listener, DownloadManager downloadManager) {}

  public static void notifyIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {}

  public static void notifyRequirementsStateChanged(
      DownloadManager.Listener listener,
      DownloadManager downloadManager,
      Requirements requirements,
      int notMetRequirements) {}

  public static void notifyWaitingForRequirementsChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager,
      boolean waitingForRequirements) {}

}
