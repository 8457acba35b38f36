#!/usr/bin/env bash
# Makes the self-signed certificate of the stand-in server's https hosts (target/standin.p12) and the trust store
# of the test JVM (target/standin-trust.p12: the JDK's CA certificates, given as $1 = java.home, and this one).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
cd target
# The https hosts; standin.san keeps those of the certificate made last, and a change makes it again.
san=dns:aip.baidubce.com,dns:api.textin.com,dns:app.example,dns:api.example,dns:api.service.example
[ -f standin.p12 ] && [ -f standin-trust.p12 ] && [ "$(cat standin.san 2>/dev/null)" = "$san" ] && exit 0
rm -f standin.p12 standin-trust.p12 standin.crt standin.san
quiet() { out=$("$@" 2>&1) || { echo "$out" >&2; return 1; }; }
quiet keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext SAN="$san" -storetype PKCS12 -keystore standin.p12 -storepass standin
quiet keytool -exportcert -alias standin -keystore standin.p12 -storepass standin -file standin.crt
if [ -f "${1:-}/lib/security/cacerts" ]; then
  quiet keytool -importkeystore -noprompt -srckeystore "$1/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore standin-trust.p12 -deststoretype PKCS12 -deststorepass standin
fi
quiet keytool -importcert -noprompt -alias standin -file standin.crt -storetype PKCS12 -keystore standin-trust.p12 \
  -storepass standin
echo "$san" > standin.san
