package com.zallarex.law;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's print service, which Robolectric, the host here, does not have (its
 * PrintManager.print returns null). Registered in robolectric.properties: print queues a job under
 * the given name and returns it, and answers for its state, as a device's print service does.
 */
@Implements(PrintManager.class)
public class PrintServiceStandIn {
  static final List<PrintJobInfo> queued = new ArrayList<>();

  @RealObject PrintManager printManager;

  @Implementation
  protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
    PrintJobInfo info = new PrintJobInfo();
    info.setId(new PrintJobId());
    info.setLabel(name);
    info.setAttributes(attributes);
    info.setState(PrintJobInfo.STATE_QUEUED);
    queued.add(info);
    return ReflectionHelpers.callConstructor(PrintJob.class,
        from(PrintJobInfo.class, info), from(PrintManager.class, printManager));
  }

  @Implementation
  protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
    for (PrintJobInfo info : queued) {
      if (info.getId().equals(id)) {
        return info;
      }
    }
    return null;
  }

  @Resetter
  public static void reset() {
    queued.clear();
  }
}
