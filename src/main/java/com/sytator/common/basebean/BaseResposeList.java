package com.sytator.common.basebean;

/**
 * The same envelope as BaseRespose, for the replies unwrapped by RxHelper.handleResultList: its data
 * reaches the subscriber as one T, not as a list.
 */
public class BaseResposeList<T> extends BaseRespose<T> {
}
