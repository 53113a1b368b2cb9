/*
 * Holder for event bus tag constants; it declares none.
 */
package com.rennotec.lgd.wastegas.app;

public interface EventBusTags {


}
