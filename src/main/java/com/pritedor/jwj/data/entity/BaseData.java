/*
 * Empty base type with no fields or methods; BannerEntity extends it.
 */
package com.pritedor.jwj.data.entity;

public class BaseData {
}
