/*
 * Plays a channel stream full screen with ExoPlayer, or a bundled clip when the channel URL is "0"
 * or empty. onCreate reads the stream URL, header values and badge settings from the launching
 * intent, posts banner and interstitial ad tasks on main-thread handlers, places and loads the
 * badge and icon images, then calls initializePlayer. initializePlayer creates the bandwidth meter
 * before the data source factory that reads it, and buildMediaSource picks an ExoPlayer source
 * from the URL's inferred content type. Pause and resume only toggle playWhenReady; back and
 * destroy release the player and remove the posted ad tasks.
 */
package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import databinding.ViewBinder;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Managers.Preferences;
import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.TrustManager;

import ads.AdManager;
import ads.BaseActivity;

import app.callbacks.PlayerEventListener;
import app.callbacks.RepeatingBannerTask;
import app.callbacks.TrustAllManager;
import app.callbacks.VideoPreparedListener;

import app.ui.binding.VideoItemBinding;

public class VideosStreamScreen extends BaseActivity {
    /**
     * Null until initializePlayer runs, which happens only for a playable URL, so every lifecycle
     * method checks it before use.
     */
    public ExoPlayer player;
    /**
     * Shared by every media source branch; it carries the bandwidth meter and, when a referer is
     * given, the custom request headers.
     */
    public DefaultDataSourceFactory dataSourceFactory;
    /**
     * The empty defaults are replaced in onCreate by intent extras, which can be null when an
     * extra is absent.
     */
    public String channelUrl, userAgent = "", referer = "", origin = "";
    /**
     * bannerTimer and bannerHandler stay null when the banner is not scheduled in onCreate.
     */
    public RepeatingBannerTask bannerTimer, interTimer;
    public Handler bannerHandler, interHandler;
    public boolean isFirstLoad = true;
    /**
     * Must be assigned before buildDataSourceFactory(true) is called, or that factory receives a
     * null transfer listener.
     */
    public DefaultBandwidthMeter bandwidthMeter;

    public VideoItemBinding binding;
    public AlertDialog.Builder errorDialog;

    public static final int DEFAULT_TYPE = 0;

    public final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};

    /**
     * Builds the player, attaches it to the view and starts playback at once; onCreate calls it
     * only after checking that channelUrl is neither "0" nor empty.
     */
    private void initializePlayer() {
        // Bandwidth meter
        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        // Called after the meter exists, so true hands the live meter to the factory and segment
        // downloads feed its bandwidth estimate.
        dataSourceFactory = buildDataSourceFactory(true);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        playerBuilder.setRenderersFactory(new DefaultRenderersFactory(this));
        playerBuilder.setLoadControl(new DefaultLoadControl());
        player = playerBuilder.build();

        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        binding.playerView.setPlayer(player);
        binding.playerView.setUseController(true);
        // The playback controls stay on screen for 30000 ms, that is 30 seconds, after the last
        // interaction.
        binding.playerView.setControllerShowTimeoutMs(30000);
        binding.playerView.requestFocus();
        // This later call replaces the FIT mode set above, so the video is stretched to fill the
        // view.
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        MediaSource mediaSource = buildMediaSource(Uri.parse(channelUrl));
        player.setMediaSource(mediaSource);
        // prepare starts loading the source and playWhenReady set to true makes playback begin as
        // soon as enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new PlayerEventListener(this));
    }
    /**
     * Returns a factory whose HTTP requests carry the custom user agent and headers only when a
     * referer was supplied. Passing true attaches bandwidthMeter as the transfer listener; the
     * DASH and SmoothStreaming branches pass false for their manifest loads.
     */
    public final DefaultDataSourceFactory buildDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter transferListener = useBandwidthMeter ? bandwidthMeter : null;
        // The US locale keeps day and month names in English whatever the device language, and the
        // GMT zone matches the HTTP date form the header expects.
        SimpleDateFormat httpDate = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        httpDate.setTimeZone(TimeZone.getTimeZone("GMT"));
        String modifiedSince = httpDate.format(new Date());
        String version = "?";
        String ua = "";
        // With no agent supplied, a default is built from the app name, its version name and the
        // Android release, e.g. app name "App", version "1.0" on Android 13 gives "App/1.0
        // (Linux;Android 13) ExoPlayerLib/2.18.7".
        if (userAgent.isEmpty()) {
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the version stays "?"
            }
            ua = getString(R.string.app_name) + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.7";
        } else {
            ua = userAgent;
        }
        DefaultHttpDataSource.Factory httpRequestFactory = new DefaultHttpDataSource.Factory();
        // The user agent and every header are applied only inside this branch; with an empty
        // referer the HTTP factory keeps its own defaults.
        if (!referer.isEmpty()) {
            HashMap headers = new HashMap();
            headers.put("Referer", referer);
            headers.put("Origin", origin);
            headers.put("Accept-Language", "en-US,en");
            headers.put("Accept", "*/*");
            headers.put("If-Modified-Since", modifiedSince);
            httpRequestFactory.setUserAgent(ua);
            httpRequestFactory.setDefaultRequestProperties(headers);
        }
        // The wrapping factory sends http and https addresses through the HTTP factory and also
        // opens local schemes such as file and asset URIs.
        return new DefaultDataSourceFactory(this, transferListener, httpRequestFactory);
    }

    /**
     * Util.inferContentType looks at the URI's file extension, so a path ending in ".m3u8" selects
     * HLS, ".mpd" DASH, ".ism" SmoothStreaming, and anything unrecognised counts as OTHER.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);

        if (type != C.CONTENT_TYPE_DASH) {
            if (type != C.CONTENT_TYPE_SS) {
                if (type == C.CONTENT_TYPE_HLS) {
                    DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                    // HLS loads both its playlists and its segments through the one shared,
                    // meter-tracked factory.
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(defaultDataSourceFactory);
                    return factory.createMediaSource(mediaItem);
                } else if (type == C.CONTENT_TYPE_OTHER) {

                    DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                    // Covers plain progressive files such as MP4 and any URL whose extension gives
                    // no streaming type.
                    return new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(mediaItem);
                } else {
                    // Any other inferred type throws, and the exception propagates through
                    // initializePlayer to onCreate.
                    String msg = "Unsupported data: " + type;
                    throw new IllegalStateException(msg);
                }
            } else {
                DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(defaultDataSourceFactory);
                // The manifest factory has no transfer listener, so manifest fetches are not
                // counted by the bandwidth meter while chunk downloads are.
                DefaultDataSourceFactory manifestDataSourceFactory = buildDataSourceFactory(false);
                SsMediaSource.Factory factory2 = new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
                return factory2.createMediaSource(mediaItem);

            }
        } else {
            DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
            DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(defaultDataSourceFactory);
            // As in the SmoothStreaming branch, chunks use the meter-tracked factory and the
            // manifest uses a separate one without the meter.
            DefaultDataSourceFactory manifestDataSourceFactory = buildDataSourceFactory(false);
            DashMediaSource.Factory factory3 = new DashMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
            return factory3.createMediaSource(mediaItem);

        }
    }

    /**
     * Releases the player, removes the ad tasks, queues a new interstitial load and finishes the
     * activity after the default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (player != null) {
            player.release();
        }
        // bannerHandler is null when the banner was not scheduled; the catch absorbs that
        // exception so the interstitial load and finish below still run.
        try {
            bannerHandler.removeCallbacks(bannerTimer);
            interHandler.removeCallbacks(interTimer);
        } catch (Exception ignored) {
        }
        AdManager.loadInterstitial(this);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is set before the content view; the no-limits flag after it lets the layout
        // extend under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = (VideoItemBinding) ViewBinder.setContentView(this, R.layout.activity_streamer);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        errorDialog = new AlertDialog.Builder(this);
        // The launching intent must carry channel_url, since the checks below call methods on it.
        channelUrl = getIntent().getStringExtra("channel_url");
        getIntent().getStringExtra("channel_id");
        // The "main" extra supplies the Referer header; a non-empty value is what turns on the
        // custom headers in buildDataSourceFactory.
        referer = getIntent().getStringExtra("main");
        origin = getIntent().getStringExtra("origin");
        userAgent = getIntent().getStringExtra("agent");
        // The banner is scheduled only when the stored "video_screen" string equals "1"; otherwise
        // bannerHandler and bannerTimer stay null.
        if (Preferences.getString(VideosStreamScreen.this,"video_screen").equals("1")) {
            bannerHandler = new Handler(Looper.myLooper());
            int bannerDelay = Preferences.getInt(VideosStreamScreen.this,"banner_timer");
            AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

            // The task is given the delay and 0, while the interstitial task below gets 1; it is
            // posted once here after bannerDelay milliseconds.
            bannerTimer = new RepeatingBannerTask(VideosStreamScreen.this, bannerDelay, 0);

            bannerHandler.postDelayed(bannerTimer, bannerDelay);
        }

        // Unlike the banner, the interstitial task is scheduled on every launch.
        interHandler = new Handler(Looper.myLooper());
        int interDelay = Preferences.getInt(VideosStreamScreen.this,"inter_timer");
        AdManager.loadInterstitial(this);
        interTimer = new RepeatingBannerTask(VideosStreamScreen.this, interDelay, 1);
        interHandler.postDelayed(interTimer, interDelay);

        try {
            // The "tp" extra has the form vertical-dash-horizontal. For "bottom-left" the parts
            // are "bottom" and "left", giving ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM and LEFT_OF
            // the icon; "top-right" adds no bottom rule, so the badge stays at the top right.
            String badgePosition = getIntent().getStringExtra("tp");
            // A missing or dashless position gives two empty parts, so the default rules apply.
            String[] positionParts = (badgePosition != null && badgePosition.contains("-") ? badgePosition : "-").split("-", -1);
            RelativeLayout.LayoutParams badgeParams = (RelativeLayout.LayoutParams) binding.badge.getLayoutParams();
            if (getIntent().getStringExtra("tp") != null && positionParts[1].equalsIgnoreCase("right")) {
                badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (getIntent().getStringExtra("tp").contains("-")) {
                    if (positionParts[0].equalsIgnoreCase("bottom")) {
                        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                }
                badgeParams.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
            } else if (getIntent().getStringExtra("tp") != null && (positionParts[1].equalsIgnoreCase("left"))) {
                badgeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                if (positionParts[0].equalsIgnoreCase("bottom")) {
                    badgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                badgeParams.addRule(RelativeLayout.LEFT_OF, R.id.icon);
            } else {
                badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                badgeParams.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
            }

            // The "mrg" extra lists left, top, right and bottom margins in pixels separated by
            // commas, e.g. "5,10,15,0"; a non-number or fewer than four parts falls back to
            // 0,10,10,0, and no extra at all gives 0,12,10,0.
            if (getIntent().getStringExtra("mrg") != null) {
                try {
                    String margin = getIntent().getStringExtra("mrg");
                    String[] margins = margin.split(",");
                    badgeParams.setMargins(Integer.parseInt(margins[0]), Integer.parseInt(margins[1]), Integer.parseInt(margins[2]), Integer.parseInt(margins[3]));
                } catch (Exception e) {
                    badgeParams.setMargins(0, 10, 10, 0);
                }
            } else {
                badgeParams.setMargins(0, 12, 10, 0);
            }
            binding.badge.setLayoutParams(badgeParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A channel URL of "0" marks no stream, so only then is the badge hidden; otherwise the
        // badge and icon images load with Picasso, showing a placeholder until they arrive.
        if (!channelUrl.equals("0")) {
            if (getIntent().getStringExtra("b1") != null) {
                if (!getIntent().getStringExtra("b1").isEmpty()) {
                    binding.badge.setVisibility(View.VISIBLE);
                    RequestCreator badgeRequest = Picasso.get().load(getIntent().getStringExtra("b1"));
                    badgeRequest.placeholder(R.drawable.placeholder);
                    badgeRequest.into(binding.badge);
                }
            }
            // Whenever the channel URL is not "0", the intent must also carry "bl", since it is
            // compared without a null check.
            if (getIntent().getStringExtra("bl").equalsIgnoreCase("yes")) {
                binding.icon.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("b2") != null) {
                    if (!getIntent().getStringExtra("b2").isEmpty()) {
                        RequestCreator iconRequest = Picasso.get().load(getIntent().getStringExtra("b2"));
                        iconRequest.placeholder(R.drawable.placeholder);
                        iconRequest.into(binding.icon);
                    }
                }
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        } else {

            binding.badge.setVisibility(View.GONE);

        }
        // Only a URL that is neither "0" nor empty creates the player; otherwise player stays null
        // and the VideoView plays the bundled clip instead.
        if (!channelUrl.equals("0") && !channelUrl.isEmpty()) {
            binding.videoView.setVisibility(View.GONE);

            binding.playerView.setVisibility(View.VISIBLE);

            initializePlayer();
        } else {
            // The android.resource scheme with the package name and a resource id addresses a raw
            // resource packaged in the app.
            String rawPath = "android.resource://" + getPackageName() + "/" + R.raw.videofinish;
            binding.videoView.setVideoURI(Uri.parse(rawPath));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(new VideoPreparedListener());
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.GONE);
        }
        // An "au" value of "no" mutes playback, but only when a player exists; constrainValue
        // keeps 0.0 within 0 to 1, so the volume becomes 0.
        if (getIntent().getStringExtra("au") != null) {
            String audio = getIntent().getStringExtra("au");
            if (player != null && audio.equalsIgnoreCase("no")) {
                player.setVolume(Util.constrainValue(0.0F, 0.0F, 1.0F));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }

        try {
            interHandler.removeCallbacks(interTimer);
            bannerHandler.removeCallbacks(bannerTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
