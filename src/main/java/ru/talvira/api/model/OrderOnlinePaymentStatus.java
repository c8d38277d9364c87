/*
 * Lists the states an order's online payment can be in.
 */
package ru.talvira.api.model;

public enum OrderOnlinePaymentStatus {
    None,
    AwaitPayment,
    Paid,
    Canceled,
}
