/*
 * Wraps PosterHelper so that poster and bitmap downloads run on background threads, while
 * noPoster, saveBitmap and uiPoster run on the main thread through a main-looper Handler. Each
 * queued or posted task calls back into a superX bridge to run the inherited code. This class is
 * not an OnViewChangedListener: bindContext only sets context and, for an Activity, activity.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.cornerstore.entity.PosterEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class PosterHelper_
  extends PosterHelper
{
  private Handler handler = new Handler(Looper.getMainLooper());
  private Context hostContext;
  
  private PosterHelper_(Context context)
  {
    this.hostContext = context;
    bindContext();
  }
  
  private void bindContext()
  {
    this.context = this.hostContext;
    // For a context that is not an Activity, activity is left as it was, null after construction,
    // and a warning names the context's class.
    if ((this.hostContext instanceof Activity)) {
      this.activity = ((Activity)this.hostContext);
    } else {
      Log.w("PosterHelper_", "Due to Context class " + this.hostContext.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
    }
  }
  
  /**
   * Never caches; every call returns a new helper bound to the given context.
   */
  public static PosterHelper_ getInstance_(Context context)
  {
    return new PosterHelper_(context);
  }
  
  @Override
  public void noPoster()
  {
    this.handler.post(new NoPosterTask(this));
  }
  
  public void rebind(Context context)
  {
    this.hostContext = context;
    bindContext();
  }
  
  @Override
  public void remoteBitmap(String url)
  {
    // The URL goes to RemoteBitmapTask, which runs with no delay on a worker thread.
    BackgroundExecutor.execute(new RemoteBitmapTask(this, "", 0, "", url));
  }
  
  @Override
  public void remotePoster(HttpSender httpClient)
  {
    BackgroundExecutor.execute(new RemotePosterTask(this, "", 0, "", httpClient));
  }
  
  @Override
  public void saveBitmap(Bitmap bitmap)
  {
    this.handler.post(new SaveBitmapTask(this, bitmap));
  }
  
  @Override
  public void uiPoster(List<PosterEntity> startPosters, List<PosterEntity> payPosters)
  {
    this.handler.post(new UiPosterTask(this, startPosters, payPosters));
  }
  
  // Entry points for the posted tasks into the helper's own implementations
  void superNoPoster()
  {
    super.noPoster();
  }
  
  void superSaveBitmap(Bitmap bitmap)
  {
    super.saveBitmap(bitmap);
  }
  
  void superRemotePoster(HttpSender httpClient)
  {
    super.remotePoster(httpClient);
  }
  
  void superRemoteBitmap(String url)
  {
    super.remoteBitmap(url);
  }
  
  void superUiPoster(List<PosterEntity> startPosters, List<PosterEntity> payPosters)
  {
    super.uiPoster(startPosters, payPosters);
  }
}
