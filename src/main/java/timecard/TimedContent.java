/*
 * Captures the arguments of a TimerScreens.LabeledTimer call as a Function2, so the composer can
 * re-run the call with the same title, durations, label, style and content.
 */
package timecard;

import core.Unit;

import functions.Function0;
import functions.Function2;

import java.time.Duration;

import runtime.Composer;

import scope.ComposerKeys;

public final class TimedContent
  implements Function2
{
  public final String title;
  public final Duration format;
  public final Duration progress;
  public final String label;
  public final int style;
  public final Function0 content;
  
  public TimedContent(String title, Duration format, Duration progress, String label, int style, Function0 content, int flags)
  {
    this.title = title;
    this.format = format;
    this.progress = progress;
    this.label = label;
    this.style = style;
    this.content = content;
  }
  
  @Override
  public final Object invoke(Object composerObject, Object changedObject)
  {
    Composer composer = (Composer)composerObject;
    // Always derives the changed flags from the fixed constant 0x241, whatever the incoming
    // changed object holds. Unit.INSTANCE is then returned as the Function2 result.
    int i = ComposerKeys.updateChangedFlags(0x241);
    TimerScreens.LabeledTimer(title, format, progress, label, style, content, composer, i);
    return Unit.INSTANCE;
  }
}
