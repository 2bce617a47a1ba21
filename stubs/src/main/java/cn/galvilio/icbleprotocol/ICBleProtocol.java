// Stand-in for the scale SDK's protocol handler (cn.galvilio.icbleprotocol is not served): the worker only holds a reference.
package cn.galvilio.icbleprotocol;

public class ICBleProtocol {
}
