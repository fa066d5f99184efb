package com.pritedor.jwj.data.entity;

/**
 * Barn row: the trade records.
 */
public class ListTransferRecordEntity extends BaseData {


}
