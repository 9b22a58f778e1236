/*
 * Checks that a boot-completed broadcast, delivered through the manifest, produces exactly one
 * notification ad request for the expected developer id.
 */
package com.calverio.shivtrishullwp;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	@Test
	public void bootAsksForTheNotification() {
		Host.boot();
		assertEquals(List.of("notification for YOUR_DEVELOPER_ID"), Host.adRequests());
	}
}
