#!/usr/bin/env bash
# Makes what the stand-in for the app's server and the app's test JVM need, into <dir> (the build calls it
# with ${project.build.directory}/server):
#   server.p12     key pair + self-signed certificate for the app's three host names (password changeit)
#   truststore.p12 the JDK's CA certificates plus that certificate (-Djavax.net.ssl.trustStore)
#   hosts          the app's host names, localhost and this machine's name -> 127.0.0.1 (-Djdk.net.hosts.file)
# Nothing is remade while server.p12 exists. Usage: make-keys.sh <dir> [java home] [loopback address]
set -euo pipefail
DIR=${1:?output directory}
KEYTOOL=${2:+$2/bin/}keytool
PASS=changeit
mkdir -p "$DIR"
echo "${3:-127.0.0.1} messenger.example chat-api.example notice.messenger.example localhost $(hostname)" > "$DIR/hosts"
[ -f "$DIR/server.p12" ] && [ -f "$DIR/truststore.p12" ] && exit 0
rm -f "$DIR/server.p12" "$DIR/truststore.p12" "$DIR/server.crt"
"$KEYTOOL" -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=messenger.example \
  -ext SAN=dns:messenger.example,dns:chat-api.example,dns:notice.messenger.example \
  -storetype PKCS12 -keystore "$DIR/server.p12" -storepass "$PASS" -keypass "$PASS"
"$KEYTOOL" -exportcert -alias standin -keystore "$DIR/server.p12" -storepass "$PASS" -rfc -file "$DIR/server.crt"
JDK_HOME=${2:-$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")}
CACERTS=$JDK_HOME/lib/security/cacerts
if [ -f "$CACERTS" ]; then
  "$KEYTOOL" -importkeystore -srckeystore "$CACERTS" -srcstorepass changeit -destkeystore "$DIR/truststore.p12" \
    -deststoretype PKCS12 -deststorepass "$PASS" -noprompt >/dev/null 2>&1
fi
"$KEYTOOL" -importcert -noprompt -alias standin -file "$DIR/server.crt" -keystore "$DIR/truststore.p12" \
  -storetype PKCS12 -storepass "$PASS"
