package com.dorrevik.cooler.net;

import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.net.req.AdListRequest;
import com.dorrevik.cooler.net.resp.AdListResp;
import com.dorrevik.cooler.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The wrapper's calls as the screens make them, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class EnpcryptionRetrofitWrapperTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void channelInfoComesFromServerData() {
        server.setCanGame(false);
        AtomicReference<ChannelInfo> channel = new AtomicReference<>();
        EnpcryptionRetrofitWrapper.getInstance().getChannelNumber().subscribe(channel::set);
        idleUntil(() -> channel.get() != null);
        assertEquals("official", channel.get().channel);
        assertFalse(channel.get().isCanGame);
    }

    @Test
    public void adListHoldsEnabledAdsOfPositionAndViewIsCounted() {
        AdListRequest req = new AdListRequest();
        req.packageName = "tools.cooler.da";
        req.adPosition = "3";
        AtomicReference<AdListResp> ads = new AtomicReference<>();
        EnpcryptionRetrofitWrapper.getInstance().getAdlist(req).subscribe(ads::set);
        idleUntil(() -> ads.get() != null);
        assertEquals(1, ads.get().list.size());
        assertEquals("banner-1", ads.get().list.get(0).adId);

        AtomicReference<Object> counted = new AtomicReference<>();
        EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(ads.get().list.get(0).id, 1).subscribe(counted::set);
        idleUntil(() -> counted.get() != null);
        assertEquals(1, server.ad(1).get("looks").getAsInt());
    }

    @Test
    public void badSignatureReachesErrorConsumerWithServerMessage() {
        // The server no longer holds the app's key, so the app's signature does not match.
        server.data.addProperty("aesKey", "0000000000000000");
        AtomicReference<Throwable> error = new AtomicReference<>();
        EnpcryptionRetrofitWrapper.getInstance().getChannelNumber().subscribe(c -> { }, error::set);
        idleUntil(() -> error.get() != null);
        assertTrue(error.get() instanceof ESRetrofitUtil.APIException);
        assertEquals("签名错误", error.get().getMessage());
    }
}
