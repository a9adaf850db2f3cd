package com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.Screens;

import extractor.ChunkExtractorFactory;

import policy.LoadErrorPolicy;

import datasource.DefaultDataSourceFactory;
import datasource.HttpDataSourceBuilder;
import datasource.HttpDataSourceProvider;
import datasource.HttpRequestFactory;
import datasource.ManifestParser;

import util.Checks;
import util.MediaUtil;
import util.TimeSource;

import exo.ExoPlayerWrapper;
import exo.FactoryProvider;
import exo.LoadControlBuilder;
import exo.MediaSourceContainer;
import exo.MediaSourceItem;
import exo.MediaSourceState;
import exo.PlayerBuilder;
import exo.PositionInfo;
import exo.RenderersFactory;
import exo.RenderersFactoryConfig;
import exo.TimelineHolder;
import exo.VolumeChange;

import drm.DrmSessionHandler;
import drm.DrmSessionProvider;

import provider.DataSourceProvider;

import databinding.ViewBinder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.b_2;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldetix.livefootballmatches.soccerhd2ndapp.livefootballtvstreaming.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.gms.internal.ads.oj;

import headers.HeaderMap;

import source.MediaItemFactory;
import source.MediaSource;
import source.ProgressiveMediaSource;

import collect.BuilderHolder;
import collect.ConfigBuilder;
import collect.ConstantStrategy;

import loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.TrustManager;

import hls.HlsExtractorFactory;
import hls.HlsMediaSourceImpl;

import ads.AdManager;
import ads.BaseActivity;

import app.callbacks.PlayerEventListener;
import app.callbacks.RepeatingBannerTask;
import app.callbacks.TrustAllManager;
import app.callbacks.VideoPreparedListener;

import app.ui.binding.VideoItemBinding;

import images.ImageLoader;
import images.ImageRequest;

import filters.SequenceLoaderFilter;

import playlist.HlsDataSourceFactory;
import playlist.SubtitleParser;

import dash.DashMediaSourceImpl;
import dash.HttpDataSourceFactory;

import parsers.ManifestParserProvider;

import smooth.SsMediaSourceImpl;

import manifest.DashManifestParser;

import events.AdEventListener;

public class VideosStreamScreen extends BaseActivity {
    public ExoPlayerWrapper player;
    public DefaultDataSourceFactory dataSourceFactory;
    public String channelUrl, userAgent = "", referer = "", origin = "";
    public RepeatingBannerTask bannerTimer, interTimer;
    public Handler bannerHandler, interHandler;
    public boolean isFirstLoad = true;
    public HttpDataSourceProvider httpFactory;

    public VideoItemBinding binding;
    public AdLoader adLoader;

    public static final int DEFAULT_TYPE = 0;

    public final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};

    private void initializePlayer() {
        // HTTP Factory
        HttpDataSourceBuilder httpDataSourceBuilder = new HttpDataSourceBuilder(this);
        HashMap estimates = (HashMap) httpDataSourceBuilder.estimates;
        TimeSource timeSource = (TimeSource) httpDataSourceBuilder.timeSource;
        boolean resetOnNetworkChange = httpDataSourceBuilder.resetOnNetworkChange;
        Context context = (Context) httpDataSourceBuilder.context;
        int maxWeight = httpDataSourceBuilder.maxWeight;
        httpFactory = new HttpDataSourceProvider(context, estimates, maxWeight, timeSource, resetOnNetworkChange);

        dataSourceFactory = buildDataSourceFactory(true);
        PlayerBuilder playerBuilder2 = new PlayerBuilder(this);
        AdEventListener adEventListener = new AdEventListener(this);
        Checks.checkState(!playerBuilder2.built);
        playerBuilder2.renderersSupplier = new FactoryProvider(adEventListener, 1);
        Checks.checkState(!playerBuilder2.built);
        playerBuilder2.built = true;
        player = new ExoPlayerWrapper(playerBuilder2);

        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        LoadControlBuilder loadControlBuilder = new LoadControlBuilder();
        Checks.checkState(!playerBuilder.built);
        playerBuilder.loadControlSupplier = new FactoryProvider(loadControlBuilder, 0);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        player = new ExoPlayerWrapper(playerBuilder);

        binding.playerView.setResizeMode(0);
        binding.playerView.setPlayer(player);
        binding.playerView.setUseController(true);
        binding.playerView.setControllerShowTimeoutMs(30000);
        binding.playerView.requestFocus();
        binding.playerView.setResizeMode(3);
        MediaSource mediaSource = buildMediaSource(Uri.parse(channelUrl));
        player.setMediaSource(new MediaItemFactory(mediaSource));
        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
        player.listeners.add(new PlayerEventListener(this));
    }
    public final DefaultDataSourceFactory buildDataSourceFactory(boolean withHttpFactory) {
        HttpDataSourceProvider httpDataSourceProvider = withHttpFactory ? httpFactory : null;
        String format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'").format(new Date());
        String str = "?";
        String ua = "";
        if (userAgent.isEmpty()) {
            try {
                str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the version stays "?"
            }
            ua = "/" + str + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.7";
        } else {
            ua = userAgent;
        }
        HttpRequestFactory httpRequestFactory = new HttpRequestFactory();
        if (!referer.isEmpty()) {
            HashMap hashMap = new HashMap();
            hashMap.put("Referer", referer);
            hashMap.put("Origin", origin);
            hashMap.put("Accept-Language", "en-US,en");
            hashMap.put("Accept", "*/*");
            hashMap.put("If-Modified-Since", format);
            httpRequestFactory.userAgent = ua;
            HeaderMap signatureMap = (HeaderMap) httpRequestFactory.requestProperties;
            synchronized (signatureMap) {
                signatureMap.snapshot = null;
                ((HashMap) signatureMap.map).clear();
                ((HashMap) signatureMap.map).putAll(hashMap);
            }
        }
        return new DefaultDataSourceFactory(this, httpDataSourceProvider, httpRequestFactory);
    }

    public final MediaSource buildMediaSource(Uri uri) {
        int type;
        if (TextUtils.isEmpty(null)) {
            type = MediaUtil.inferContentType(uri);
        } else {
            type = MediaUtil.inferContentType(Uri.parse("file:///.null"));
        }
        RenderersFactoryConfig renderersFactoryConfig = new RenderersFactoryConfig();
        ConfigBuilder configBuilderHolder = BuilderHolder.INSTANCE;
        ConstantStrategy keySetListHolder = ConstantStrategy.EMPTY;

        List s = Collections.emptyList();
        ConstantStrategy keySetListHolder3 = ConstantStrategy.EMPTY;
        TimelineHolder timelineHolder = TimelineHolder.EMPTY;
        MediaSourceItem mediaSourceItem;
        if (uri != null) {
            mediaSourceItem = new MediaSourceItem(uri, null, null, s, null, keySetListHolder3, null);
        } else {
            mediaSourceItem = null;
        }
        Object str = MediaSourceContainer.DEFAULT_ID;
        RenderersFactory renderersFactory = new RenderersFactory(renderersFactoryConfig);
        PositionInfo currentwindowEvent = new PositionInfo(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
        MediaSourceState state = MediaSourceState.EMPTY;

        MediaSourceContainer mediaSourceContainer = new MediaSourceContainer("", renderersFactory, mediaSourceItem, currentwindowEvent, state, timelineHolder);

        MediaSourceItem mediaSourceItem2 = mediaSourceContainer.sourceItem;

        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(defaultDataSourceFactory);
                    Objects.requireNonNull(mediaSourceItem);
                    SubtitleParser subtitleParser = factory.c;
                    List keySet = mediaSourceItem.keys;
                    if (!keySet.isEmpty()) {
                        subtitleParser = new SequenceLoaderFilter(21, subtitleParser, keySet, false);
                    }
                    HlsExtractorFactory hlsExtractorFactory = factory.b;
                    DrmSessionProvider drmSessionProvider = factory.f.provide(mediaSourceContainer);
                    factory.d.getClass();
                    Object obj = HlsDataSourceFactory.DEFAULT;
                    return new HlsMediaSourceImpl(mediaSourceContainer,
                            factory.a,
                            hlsExtractorFactory,
                            factory.e,
                            drmSessionProvider,
                            factory.g,
                            new HlsDataSourceFactory(factory.a, factory.g, subtitleParser),
                            factory.j,
                            factory.h,
                            factory.i);
                } else if (type == 3) {

                    DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                    ChunkExtractorFactory chunkExtractorFactory = new ChunkExtractorFactory(new DataSourceProvider(), 27);
                    LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(26);
                    Objects.requireNonNull(mediaSourceItem);
                    Objects.requireNonNull(mediaSourceItem2);
                    Objects.requireNonNull(mediaSourceItem2);
                    DrmSessionHandler drmProvider = DrmSessionProvider.DEFAULT;
                    return new ProgressiveMediaSource(mediaSourceContainer, defaultDataSourceFactory, chunkExtractorFactory, drmProvider, loadErrorPolicy, 1048576);
                } else {
                    String msg = "Unsupported data: " + type;
                    throw new IllegalStateException(msg);
                }
            } else {
                DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
                HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory(defaultDataSourceFactory);
                DefaultDataSourceFactory defaultDataSourceFactory2 = buildDataSourceFactory(false);
                SsMediaSource.Factory factory2 = new SsMediaSource.Factory(httpDataSourceFactory, defaultDataSourceFactory2);
                Objects.requireNonNull(mediaSourceItem);
                ManifestParserProvider manifestParserProvider = new ManifestParserProvider(21);
                List keySet2 = mediaSourceItem.keys;
                ManifestParser manifestParser = !keySet2.isEmpty() ? new oj(manifestParserProvider, keySet2) : manifestParserProvider;
                DrmSessionProvider drmSessionProvider = factory2.b.provide(mediaSourceContainer);
                long timeOffset = factory2.d;
                return new SsMediaSourceImpl(mediaSourceContainer, defaultDataSourceFactory2, manifestParser, httpDataSourceFactory, factory2.a, drmSessionProvider, factory2.c, timeOffset);

            }
        } else {
            DefaultDataSourceFactory defaultDataSourceFactory = dataSourceFactory;
            HttpDataSourceFactory httpDataSourceFactory2 = new HttpDataSourceFactory(defaultDataSourceFactory);
            DefaultDataSourceFactory defaultDataSourceFactory3 = buildDataSourceFactory(false);
            DashMediaSource.Factory factory3 = new DashMediaSource.Factory(httpDataSourceFactory2, defaultDataSourceFactory3);
            Objects.requireNonNull(mediaSourceItem);
            DashManifestParser dashManifestParser = new DashManifestParser();
            List keySet3 = mediaSourceItem.keys;
            ManifestParser manifestParser = !keySet3.isEmpty() ? new oj(dashManifestParser, keySet3) : dashManifestParser;
            DrmSessionProvider drmSessionProvider = factory3.a.provide(mediaSourceContainer);
            long timeOffset = factory3.d;
            return new DashMediaSourceImpl(mediaSourceContainer, defaultDataSourceFactory3, manifestParser, httpDataSourceFactory2, factory3.b, drmSessionProvider, factory3.c, timeOffset);

        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (player != null) {
            player.release();
        }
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = (VideoItemBinding) ViewBinder.setContentView(this, R.layout.video_item);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        adLoader = new AdLoader(this);
        channelUrl = getIntent().getStringExtra("channel_url");
        getIntent().getStringExtra("channel_id");
        referer = getIntent().getStringExtra("main");
        origin = getIntent().getStringExtra("origin");
        userAgent = getIntent().getStringExtra("agent");
        if (b_2.x(VideosStreamScreen.this,"video_screen").equals("1")) {
            bannerHandler = new Handler(Looper.myLooper());
            int timespan_banner = b_2.w(VideosStreamScreen.this,"banner_timer");
            AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.banner_container));

            bannerTimer = new RepeatingBannerTask(VideosStreamScreen.this, timespan_banner, 0);

            bannerHandler.postDelayed(bannerTimer, (long) timespan_banner);
        }

        interHandler = new Handler(Looper.myLooper());
        int timespan_Inter = b_2.w(VideosStreamScreen.this,"inter_timer");
        AdManager.loadInterstitial(this);
        interTimer = new RepeatingBannerTask(VideosStreamScreen.this, timespan_Inter, 1);
        interHandler.postDelayed(interTimer, (long) timespan_Inter);

        try {
            String timlamon = getIntent().getStringExtra("tp");
            String[] timlamont = timlamon.split("-");
            RelativeLayout.LayoutParams aka = (RelativeLayout.LayoutParams) binding.badge.getLayoutParams();
            if (getIntent().getStringExtra("tp") != null && timlamont[1].equalsIgnoreCase("right")) {
                aka.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (getIntent().getStringExtra("tp").contains("-")) {
                    if (timlamont[0].equalsIgnoreCase("bottom")) {
                        aka.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                }
                aka.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
            } else if (getIntent().getStringExtra("tp") != null && (timlamont[1].equalsIgnoreCase("left"))) {
                aka.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                if (timlamont[0].equalsIgnoreCase("bottom")) {
                    aka.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                aka.addRule(RelativeLayout.LEFT_OF, R.id.icon);
            } else {
                aka.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                aka.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
            }

            if (getIntent().getStringExtra("mrg") != null) {
                try {
                    String margin = getIntent().getStringExtra("mrg");
                    String[] amargin = margin.split(",");
                    aka.setMargins(Integer.parseInt(amargin[0]), Integer.parseInt(amargin[1]), Integer.parseInt(amargin[2]), Integer.parseInt(amargin[3]));
                } catch (Exception k) {
                    aka.setMargins(0, 10, 10, 0);
                }
            } else {
                aka.setMargins(0, 12, 10, 0);
            }
            binding.badge.setLayoutParams(aka);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent().getStringExtra("au") != null) {
            String tumee2 = getIntent().getStringExtra("au");
            if (player != null && tumee2.equalsIgnoreCase("no")) {
                ExoPlayerWrapper exoPlayerWrapper2 = player;
                exoPlayerWrapper2.checkThread();
                float p2 = MediaUtil.constrainValue(0.0F, 0.0F, 1.0F);
                if (exoPlayerWrapper2.volume != p2) {
                    exoPlayerWrapper2.volume = p2;
                    exoPlayerWrapper2.sendRendererMessage(1, 2, exoPlayerWrapper2.audioFocusManager.volumeMultiplier * p2);
                    VolumeChange listerner = new VolumeChange(p2);
                    exoPlayerWrapper2.listeners.sendEvent(22, listerner);
                }
            }
        }
        if (!channelUrl.equals("0")) {
            if (getIntent().getStringExtra("b1") != null) {
                if (!getIntent().getStringExtra("b1").isEmpty()) {
                    binding.badge.setVisibility(View.VISIBLE);
                    ImageRequest badgeRequest = ImageLoader.get().load(getIntent().getStringExtra("b1"));
                    badgeRequest.usePlaceholder = true;
                    badgeRequest.placeholderResId = 2131231223;
                    badgeRequest.into(binding.badge);
                }
            }
            if (getIntent().getStringExtra("bl").equalsIgnoreCase("yes")) {
                binding.icon.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("b2") != null) {
                    if (!getIntent().getStringExtra("b2").isEmpty()) {
                        ImageRequest iconRequest = ImageLoader.get().load(getIntent().getStringExtra("b2"));
                        iconRequest.usePlaceholder = true;
                        iconRequest.placeholderResId = 2131231223;
                        iconRequest.into(binding.icon);
                    }
                }
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        } else {

            binding.badge.setVisibility(View.GONE);

        }
        if (!channelUrl.equals("0") && !channelUrl.isEmpty()) {
            binding.videoView.setVisibility(View.GONE);

            binding.playerView.setVisibility(View.VISIBLE);

            initializePlayer();
        } else {
            String rawPath = "android.resource://" + getPackageName() + "/" + R.raw.videofinish;
            binding.videoView.setVideoURI(Uri.parse(rawPath));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(new VideoPreparedListener());
            binding.videoView.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.animationView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            interHandler.removeCallbacks(interTimer);
            bannerHandler.removeCallbacks(bannerTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
