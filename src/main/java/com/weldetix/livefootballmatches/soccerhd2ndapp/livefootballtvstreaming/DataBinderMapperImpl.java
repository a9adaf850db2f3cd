/*
 * Turns a layout resource id and its inflated root view into a binding object for eight screens. A
 * static table maps each resource id to a small local code. b switches on that code, checks the
 * root view's tag against the expected layout string, and builds the matching binding. For four
 * layouts it first gathers child views with BindingBase.mapBindings, passes some of them to the
 * binding's constructor, sets the dirty flags and calls requestRebind before returning. a supplies
 * one extra mapper from the base adapters package, and c handles view arrays but only returns null
 * or throws.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming;

import androidx.databinding.DataBinderMapper;
import core.BindingBase;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ListScreenBinding;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.WebViewCardBinding;
import app.ui.binding.ButtonItemViewBinding;
import app.ui.binding.VideoItemViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and b and c
   * treat 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYLEAGUES = 1;

  private static final int LAYOUT_ACTIVITYLEAGUESMATCHLIST = 2;

  private static final int LAYOUT_ACTIVITYMATCHDETAILSONEMATCH = 3;

  private static final int LAYOUT_ACTIVITYMATCHESDETAIL = 4;

  private static final int LAYOUT_ACTIVITYPAGER = 5;

  private static final int LAYOUT_ACTIVITYSCREENEMBED = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYSTREAMER = 8;

  /**
   * Capacity 8 matches the eight entries put below; the table is filled once and only read after
   * that.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // The static block runs when the class loads, so the table is complete before b or c can look
    // anything up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leagues, LAYOUT_ACTIVITYLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leagues_matchlist, LAYOUT_ACTIVITYLEAGUESMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_details_onematch, LAYOUT_ACTIVITYMATCHDETAILSONEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matches_detail, LAYOUT_ACTIVITYMATCHESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pager, LAYOUT_ACTIVITYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_embed, LAYOUT_ACTIVITYSCREENEMBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_streamer, LAYOUT_ACTIVITYSTREAMER);
  }

  @Override
  public final List<DataBinderMapper> a() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final BindingBase b(int layoutId, View view) {
    // For example, R.layout.activity_splash gives 7 and reaches the splash case, while an id
    // missing from the table gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown id with an untagged view returns
      // null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLEAGUES: {
          // Calling equals on the literal means any tag that is not this exact string, including a
          // non-String object, fails the test and reaches the IllegalArgumentException, whose
          // message includes the received tag.
          if ("layout/activity_leagues_0".equals(tag)) {
            return new ListScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_leagues is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAGUESMATCHLIST: {
          if ("layout/activity_leagues_matchlist_0".equals(tag)) {
            return new DetailScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_leagues_matchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAILSONEMATCH: {
          if ("layout/activity_match_details_onematch_0".equals(tag)) {
            return new WebPageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_match_details_onematch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHESDETAIL: {
          if ("layout/activity_matches_detail_0".equals(tag)) {
            return new RefreshListBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_matches_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGER: {
          if ("layout/activity_pager_0".equals(tag)) {
            // mapBindings is given 9, the number of slots in the returned array, and the binding's
            // idIndexMap; the casts below depend on each slot holding the view type that layout
            // puts there.
            Object[] boundViews = BindingBase.mapBindings(view, 9, ImageItemBinding.idIndexMap);
            LinearLayout outerLayout = (LinearLayout) boundViews[8];
            LinearLayout innerLayout = (LinearLayout) boundViews[7];
            TextView titleText = (TextView) boundViews[2];
            ImageView firstIcon = (ImageView) boundViews[4];
            ImageView secondIcon = (ImageView) boundViews[5];
            RecyclerView recyclerView = (RecyclerView) boundViews[6];
            ImageView backIcon = (ImageView) boundViews[3];
            RelativeLayout toolbarLayout = (RelativeLayout) boundViews[1];
            // Of the eight views read out, only slots 4, 5 and 3 go to the constructor.
            ImageItemBinding binding = new ImageItemBinding(view, firstIcon, secondIcon, backIcon);
            // -1L is stored straight after construction and replaced by 1L under the lock before
            // requestRebind.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            // mark the binding dirty so the first rebind runs
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENEMBED: {
          if ("layout/activity_screen_embed_0".equals(tag)) {
            // Four slots are mapped, and only the WebView in slot 1 is passed to the constructor.
            Object[] boundViews = BindingBase.mapBindings(view, 4, WebViewCardBinding.idIndexMap);
            LinearLayout bottomLayout = (LinearLayout) boundViews[3];
            ProgressBar progressBar = (ProgressBar) boundViews[2];
            WebView webView = (WebView) boundViews[1];
            WebViewCardBinding binding = new WebViewCardBinding(view, webView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_screen_embed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Ten slots are mapped; the constructor takes slots 7, 5, 6, 9, 8 and 4 in that order.
            Object[] boundViews = BindingBase.mapBindings(view, 10, ButtonItemViewBinding.idIndexMap);
            LottieAnimationView animationView = (LottieAnimationView) boundViews[2];
            TextView titleText = (TextView) boundViews[1];
            ImageView logoImage = (ImageView) boundViews[7];
            RelativeLayout contentLayout = (RelativeLayout) boundViews[5];
            ImageView iconImage = (ImageView) boundViews[6];
            Button button = (Button) boundViews[9];
            ProgressBar progressBar = (ProgressBar) boundViews[3];
            TextView messageText = (TextView) boundViews[8];
            TextView statusText = (TextView) boundViews[4];
            ButtonItemViewBinding binding = new ButtonItemViewBinding(view, logoImage, contentLayout, iconImage, button, messageText, statusText);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREAMER: {
          if ("layout/activity_streamer_0".equals(tag)) {
            // Seven slots are mapped, and slot 0, the root, is passed to the constructor as
            // rootLayout.
            Object[] boundViews = BindingBase.mapBindings(view, 7, VideoItemViewBinding.idIndexMap);
            LinearLayout controlsLayout = (LinearLayout) boundViews[4];
            ImageView closeImage = (ImageView) boundViews[6];
            PlayerView playerView = (PlayerView) boundViews[2];
            RelativeLayout rootLayout = (RelativeLayout) boundViews[0];
            LottieAnimationView loadingAnimation = (LottieAnimationView) boundViews[3];
            ImageView fullscreenImage = (ImageView) boundViews[5];
            VideoView videoView = (VideoView) boundViews[1];
            VideoItemViewBinding binding = new VideoItemViewBinding(view, closeImage, playerView, rootLayout, loadingAnimation, fullscreenImage, videoView);
            binding.mDirtyFlags = -1L;
            // Clears the root's tag through the binding's rootLayout field rather than through the
            // array.
            binding.rootLayout.setTag(null);
            // Stores the binding under the R.id.dataBinding key; a keyed tag is kept apart from
            // the plain tag read by getTag.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_streamer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, since codes 1 to 8 each have a case that either
    // returns or throws.
    return null;
  }

  @Override
  public final BindingBase c(View[] views, int layoutId) {
    // Returning early on an empty array means views[0] is only read when at least one view is
    // present.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout id found in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout whose first view has a tag also ends here, so c yields null whenever it does
    // not throw.
    return null;
  }
}
