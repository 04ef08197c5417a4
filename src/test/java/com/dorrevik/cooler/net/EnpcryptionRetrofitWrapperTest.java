/*
 * Tests EnpcryptionRetrofitWrapper and ESRetrofitUtil against a StubServer started for each test.
 * One test breaks the signature check by changing the server's key and follows the refusal to the
 * error consumer. The other compares the services that ESRetrofitUtil builds for a single host.
 */
package com.dorrevik.cooler.net;

import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrevik.cooler.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The wrapper's error path: a refused call reaches the caller's error consumer; the services
 * its base class caches for other hosts.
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
    public void badSignatureReachesErrorConsumerWithServerMessage() {
        // The server no longer holds the app's key, so the app's signature does not match.
        server.data.addProperty("aesKey", "0000000000000000");
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Success is ignored and the error consumer records the throwable. The answer arrives on
        // the main thread, so the test idles until the error is set.
        EnpcryptionRetrofitWrapper.getInstance().getChannelNumber().subscribe(c -> { }, error::set);
        idleUntil(() -> error.get() != null);
        // A refused call surfaces as ESRetrofitUtil.APIException carrying the server's message
        // 签名错误.
        assertTrue(error.get() instanceof ESRetrofitUtil.APIException);
        assertEquals("签名错误", error.get().getMessage());
    }

    @Test
    public void oppoServiceIsNotTheCachedVivoOneAndIsKeptForItsHost() {
        String host = "https://api.service.example/oppo/";
        Object vivo = ESRetrofitUtil.getServiceViVo(EncrptionApiService.class, host);
        Object oppo = ESRetrofitUtil.getServiceOppo(EncrptionApiService.class, host, "signature", "1");
        assertNotSame("the vivo service sends no signature", vivo, oppo);
        // Asking again with the same host and arguments returns the very same object, so the oppo
        // service is cached.
        assertSame(oppo, ESRetrofitUtil.getServiceOppo(EncrptionApiService.class, host, "signature", "1"));
    }
}
