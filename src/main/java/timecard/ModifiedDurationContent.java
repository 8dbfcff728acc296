/*
 * Captures the arguments of a TimerScreens.DurationText call so that it can be replayed later as a
 * Function2 with a composer.
 */
package timecard;

import core.Unit;

import functions.Function2;

import java.time.Duration;

import runtime.Composer;

import scope.ComposerKeys;

public final class ModifiedDurationContent
  implements Function2
{
  public final androidx.compose.ui.e_2 modifier;
  public final Duration label;
  public final boolean enabled;
  public final int flags;
  public final int changed;
  
  public ModifiedDurationContent(androidx.compose.ui.e_2 modifier, Duration label, boolean enabled, int flags, int changed)
  {
    this.modifier = modifier;
    this.label = label;
    this.enabled = enabled;
    this.flags = flags;
    this.changed = changed;
  }
  
  @Override
  public final Object invoke(Object composerObject, Object changedObject)
  {
    Composer composer = (Composer)composerObject;
    // Sets the low bit on the stored flags before deriving the changed flags, so flags 6 becomes
    // 7. The stored changed value is passed through unmodified as the final argument.
    int i = ComposerKeys.updateChangedFlags(flags | 1);
    TimerScreens.DurationText(modifier, label, enabled, composer, i, changed);
    return Unit.INSTANCE;
  }
}
