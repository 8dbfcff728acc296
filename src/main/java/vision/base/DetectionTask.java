/*
 * Runs one detection on one image as a Callable, wrapping the detector call in a trace section.
 * The section is begun before detection and closed on both the success path and the failure path.
 */
package vision.base;

import common.VisionException;

import image.VisionImage;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import models.ImageDetector;

import tracing.NoOpTraceSection;
import tracing.TraceFlags;
import tracing.TraceSection;
import tracing.TraceSetup;

public final class DetectionTask
  implements Callable
{
  public final ImageDetector detectorHolder;
  public final VisionImage inputImage;
  
  public DetectionTask(ImageDetector detectorHolder, VisionImage inputImage)
  {
    this.detectorHolder = detectorHolder;
    this.inputImage = inputImage;
  }
  
  @Override
  public final Object call()
    throws VisionException
  {
    VisionImage image = inputImage;
    // The ImageDetector field is used as a MobileVisionBase so that its ModelTask detector can be
    // reached.
    MobileVisionBase base = detectorHolder;
    HashMap sections = TraceSection.SECTIONS;
    TraceSetup.init();
    int mode = TraceFlags.mode;
    TraceSetup.init();
    TraceSection section;
    if (!Boolean.parseBoolean(""))
    {
      section = NoOpTraceSection.INSTANCE;
    }
    else
    {
      HashMap named = TraceSection.SECTIONS;
      // A named section is created once and then reused from the shared SECTIONS map on later
      // calls.
      if (named.get("detectorTaskWithResource#run") == null) {
        named.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
      }
      section = (TraceSection)named.get("detectorTaskWithResource#run");
    }
    section.begin();
    List result;
    try
    {
      // The List from the ModelTask is returned unchanged.
      result = base.detector.detect(image);
    }
    catch (Throwable error)
    {
      try
      {
        // Closing here ends the section even when detection throws.
        section.close();
      }
      catch (Throwable closeError)
      {
        try
        {
          // A failure while closing is attached to the detection error as suppressed, through a
          // reflective call to Throwable.addSuppressed. If that reflection fails it is ignored,
          // and the detection error is rethrown in every case.
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = closeError;
          Class[] arrayOfClass = new Class[1];
          arrayOfClass[0] = Throwable.class;
          Throwable.class.getDeclaredMethod("addSuppressed", arrayOfClass).invoke(error, arrayOfObject);
        }
        catch (Exception ignored) {}
      }
      throw error;
    }
    // On success, a failure from close propagates to the caller.
    section.close();
    return result;
  }
}
