/*
 * Contract for enums that expose a display title, a numeric value and an order.
 */
package app.obrotec.com.enums;

public interface BaseCustomEnum {
    String getTitle();

    int getValue();

    int getOrder();
}
