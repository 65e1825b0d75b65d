package com.sytator.common.base;

/**
 *  @描述: 基类的model, 管理数据源
 */
public interface BaseModel {
}
