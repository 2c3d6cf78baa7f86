/* Stand-in for ViewTooltip's Position (see TooltipView). */
package app.decoration;

public enum TooltipPosition {
    LEFT, RIGHT, TOP, BOTTOM
}
