package com.obmevik.emailavn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;

import androidx.work.WorkManager;

import com.obmevik.emailavn.TestWorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The sync service once the system's time limit for a foreground data sync is used up. */
@RunWith(RobolectricTestRunner.class)
public class EmailServiceTimeoutTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.start(app, false);
    }

    @After
    public void tearDown() {
        TestWorkManager.stop(app);
    }

    @Test
    public void theServiceStopsAndThePeriodicSyncTakesOver() throws Exception {
        ServiceController<EmailService> service = Robolectric.buildService(EmailService.class).create().startCommand(0, 1);

        service.get().onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);

        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("EmailWorkPeriodic").get().size());
        service.destroy();
    }
}
