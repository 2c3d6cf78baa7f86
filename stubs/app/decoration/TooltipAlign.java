/* Stand-in for ViewTooltip's ALIGN (see TooltipView). */
package app.decoration;

public enum TooltipAlign {
    START, CENTER, END
}
