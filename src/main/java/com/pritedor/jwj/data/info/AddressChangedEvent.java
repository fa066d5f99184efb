package com.pritedor.jwj.data.info;

/**
 * Posted after an address is saved, set as default or deleted.
 */
public class AddressChangedEvent {
}
